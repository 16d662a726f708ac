#!/usr/bin/env bash
# Starts and stops stubs/server.py, the stand-in for the app's own server (http://lol.example/)
# and for the game's web API (https://<region>.api.pvp.net/).
#   bash stubs/run.sh start   makes, if missing, under target/stubs/ (or $STUBS_DIR): a self-signed
#                             certificate for *.api.pvp.net (cert.pem, key.pem), a Java trust store
#                             holding it (truststore.jks, password changeit) and a hosts file for
#                             -Djdk.net.hosts.file; then starts the server and waits until both
#                             ports answer (log: server.log, pid: server.pid).
#   bash stubs/run.sh stop    stops it.
# Ports: STUB_HTTP_PORT (80) and STUB_HTTPS_PORT (443), on 127.0.0.1.
set -eu
HERE=$(cd "$(dirname "$0")" && pwd)
OUT=${STUBS_DIR:-$(dirname "$HERE")/target/stubs}
PID=$OUT/server.pid
HTTP_PORT=${STUB_HTTP_PORT:-80}
HTTPS_PORT=${STUB_HTTPS_PORT:-443}
REGIONS="tr br eune euw jp kr lan las na oce pbe ru"   # LocalConfig / Kayit_Activity region codes, lower-cased

running() { [ -f "$PID" ] && kill -0 "$(cat "$PID")" 2>/dev/null; }

prepare() {
    for tool in python3 openssl keytool curl; do
        command -v "$tool" >/dev/null || { echo "stubs: $tool is needed" >&2; exit 1; }
    done
    mkdir -p "$OUT"
    if [ ! -f "$OUT/cert.pem" ] || [ ! -f "$OUT/key.pem" ]; then
        openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=api.pvp.net \
            -addext "subjectAltName=DNS:*.api.pvp.net,DNS:localhost" \
            -keyout "$OUT/key.pem" -out "$OUT/cert.pem" 2>/dev/null
        rm -f "$OUT/truststore.jks"
    fi
    [ -f "$OUT/truststore.jks" ] || keytool -importcert -noprompt -alias stubs -file "$OUT/cert.pem" \
        -keystore "$OUT/truststore.jks" -storepass changeit -storetype JKS >/dev/null 2>&1
    { echo "127.0.0.1 lol.example localhost"
      for r in $REGIONS; do echo "127.0.0.1 $r.api.pvp.net"; done; } > "$OUT/hosts"
}

answers() {
    curl -s -o /dev/null --max-time 2 "http://127.0.0.1:$HTTP_PORT/" &&
    curl -s -o /dev/null --max-time 2 --cacert "$OUT/cert.pem" \
        --resolve "euw.api.pvp.net:$HTTPS_PORT:127.0.0.1" "https://euw.api.pvp.net:$HTTPS_PORT/"
}

stop() {
    if running; then
        kill "$(cat "$PID")"
        for _ in $(seq 50); do running || break; sleep 0.1; done
        if running; then kill -9 "$(cat "$PID")"; fi
    fi
    rm -f "$PID"
}

start() {
    prepare
    if ! running && answers; then
        echo "stubs: ports $HTTP_PORT/$HTTPS_PORT already answer, but not for a stub started here; stop that first" >&2
        exit 1
    fi
    if ! running; then
        STUB_CERT=$OUT/cert.pem STUB_KEY=$OUT/key.pem nohup python3 "$HERE/server.py" > "$OUT/server.log" 2>&1 &
        echo $! > "$PID"
    fi
    for _ in $(seq 50); do
        if answers; then
            echo "stubs: up (pid $(cat "$PID"); http :$HTTP_PORT, https :$HTTPS_PORT; files in $OUT)"
            return 0
        fi
        running || break
        sleep 0.2
    done
    echo "stubs: did not come up; $OUT/server.log says:" >&2
    tail -n 20 "$OUT/server.log" >&2
    stop
    exit 1
}

case "${1:-}" in
    start) start ;;
    stop) stop ;;
    *) echo "usage: bash stubs/run.sh start|stop" >&2; exit 2 ;;
esac
