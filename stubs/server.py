#!/usr/bin/env python3
"""Stand-in for the app's own server at http://lol.example/ (Cfg.Url: users, summoners, build
votes, posts and likes, champion and item data) and for the game's web API at
https://<region>.api.pvp.net/ (LolApi: summoner by name, league entries, current game).

One process, Python 3 standard library only. Plain HTTP on 127.0.0.1:$STUB_HTTP_PORT (80) and
HTTPS on 127.0.0.1:$STUB_HTTPS_PORT (443) with the certificate $STUB_CERT / $STUB_KEY (default
target/stubs/cert.pem, key.pem, made by stubs/run.sh). Both ports answer every path; requests are
told apart by path. The app server's state lives in memory for the run; data come from stubs/data/.
"""
import json
import os
import re
import signal
import ssl
import struct
import sys
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
OUT = os.path.join(os.path.dirname(HERE), 'target', 'stubs')


def load(name):
    with open(os.path.join(HERE, 'data', name), encoding='utf-8') as f:
        return json.load(f)


CHAMPS = load('champs.json')
ITEMS = load('items.json')
POSTS = load('posts.json')
GAME = load('game.json')
CHAMP_BY_ID = {c['lol_champ_id']: c for c in CHAMPS}
ITEM_IDS = {i['item_id'] for i in ITEMS}
POST_BY_ID = {p['id']: p for p in POSTS}
SUMMONERS = {s['id']: s for s in GAME['summoners']}

LOCK = threading.Lock()
USERS = {}   # user id -> user (with fb_id, password, android_gcm kept but not answered)
VOTES = {}   # (user id, champ_id, slot 1..6) -> item_id; a newer vote replaces the older
LIKES = {}   # (user id, post id) -> like type; a newer like replaces the older
SHOWN = {}   # post id -> times served by android/index

SIGNUP = ('android_gcm', 'name', 'password', 'nick', 'avatar', 'email', 'language', 'local')
USER_OUT = ('id', 'name', 'nick', 'avatar', 'email', 'local', 'language', 'summoner')
SUMMONER_KEYS = ('summoner_id', 'name', 'profileIconId', 'summonerLevel', 'lig_name', 'lig_tier',
                 'lig_queue', 'lig_division', 'lig_leaguePoints', 'lig_wins', 'lig_losses', 'local')
PAGE = 3


class Fail(Exception):
    def __init__(self, code, message):
        super().__init__(message)
        self.code, self.message = code, message


def need(q, *names):
    for n in names:
        if not q.get(n):
            raise Fail(400, 'missing parameter ' + n)


def number(q, name):
    try:
        return int(q[name])
    except ValueError:
        raise Fail(400, 'parameter %s is not a number' % name)


def translated(value, lang):
    """Picks lang out of {"en_US": .., "tr_TR": ..} maps anywhere in value; en_US when missing."""
    if isinstance(value, dict):
        if 'en_US' in value:
            return value.get(lang, value['en_US'])
        return {k: translated(v, lang) for k, v in value.items()}
    if isinstance(value, list):
        return [translated(v, lang) for v in value]
    return value


def the_user(q):
    need(q, 'user_id')
    user = USERS.get(number(q, 'user_id'))
    if user is None:
        raise Fail(404, 'no such user')
    return user


def user_json(user):
    return {k: user[k] for k in USER_OUT}


# ---- the app server (http://lol.example/) ----

def login_and_new_user(q):
    need(q, 'fb_id', 'nick')
    with LOCK:
        user = next((u for u in USERS.values() if u['fb_id'] == q['fb_id']), None)
        if user is None:
            user = {'id': len(USERS) + 1, 'fb_id': q['fb_id'], 'summoner': None}
            USERS[user['id']] = user
        for k in SIGNUP:  # a new user takes the sign-up values; a known one gets those sent
            if k in q or k not in user:
                user[k] = q.get(k)
        return user_json(user)


def new_summoner(q):
    need(q, 'user_id', 'local', 'summoner_id', 'name')
    with LOCK:
        user = the_user(q)
        user['summoner'] = {k: q.get(k) for k in SUMMONER_KEYS}
        return user_json(user)


def champ_list(q):
    lang = q.get('language') or 'en_US'
    return [translated({k: v for k, v in c.items() if k != 'default_build'}, lang) for c in CHAMPS]


def item_list(q):
    return translated(ITEMS, q.get('language') or 'en_US')


def champ_build(q):
    need(q, 'champ_id')
    champ = CHAMP_BY_ID.get(q['champ_id'])
    if champ is None:
        raise Fail(404, 'no such champion')
    items, total = [], 0
    with LOCK:
        for slot in range(1, 7):
            counts = {}
            for (_, champ_id, s), item_id in VOTES.items():
                if champ_id == q['champ_id'] and s == slot:
                    counts[item_id] = counts.get(item_id, 0) + 1
            total += sum(counts.values())
            if counts:  # most votes; on a tie the lowest item id
                best = max(sorted(counts), key=counts.get)
                items.append({'item_id': best, 'item_count': str(counts[best])})
            else:
                items.append({'item_id': champ['default_build'][slot - 1], 'item_count': '0'})
    votes = [int(i['item_count']) for i in items]
    return {'champ_id': q['champ_id'], 'build': [{'position': 1, 'total_count': total, 'max_vote': max(votes),
                                                  'min_vote': str(min(votes)), 'items': items}]}


def set_build(q):
    need(q, 'user_id', 'champ_id', 'build_id', 'item_id')
    slot = number(q, 'build_id')
    if not 1 <= slot <= 6:
        raise Fail(400, 'build_id is a slot from 1 to 6')
    if q['champ_id'] not in CHAMP_BY_ID or q['item_id'] not in ITEM_IDS:
        raise Fail(404, 'no such champion or item')
    with LOCK:
        VOTES[(the_user(q)['id'], q['champ_id'], slot)] = q['item_id']
    return {'result': 'ok'}


def like_count(post_id):
    return sum(1 for (_, p) in LIKES if p == post_id)


def post_json(p):
    key = lambda champ_id: CHAMP_BY_ID[str(champ_id)]['lol_champ_key']
    out = {'post_type': p['post_type'], 'date': p['date'],
           'post': {'id': p['id'], 'share_count': 0, 'like_count': like_count(p['id']),
                    'displayed_count': SHOWN.get(p['id'], 0), 'comment_count': 0},
           'champs': [{'lol_champ_id': c, 'lol_champ_key': key(c)} for c in p['champs']],
           'pictures': [dict(x, lol_champ_key=key(x['lol_champ_id'])) for x in p.get('pictures', [])]}
    if 'video' in p:
        out['video'] = p['video']
    return out


def index(q):
    need(q, 'now_page')
    page = number(q, 'now_page')
    if page < 0:
        raise Fail(400, 'now_page starts at 0')
    newest = sorted(POSTS, key=lambda p: (p['date'], p['id']), reverse=True)
    with LOCK:
        answer = []
        for p in newest[page * PAGE:(page + 1) * PAGE]:
            SHOWN[p['id']] = SHOWN.get(p['id'], 0) + 1
            answer.append(post_json(p))
        return answer


def add_like(q):
    need(q, 'user_id', 'post_id', 'type')
    post_id = number(q, 'post_id')
    if post_id not in POST_BY_ID:
        raise Fail(404, 'no such post')
    with LOCK:
        LIKES[(the_user(q)['id'], post_id)] = q['type']
        return {'post_id': post_id, 'like_count': like_count(post_id)}


def placeholder_png(size=64, rgb=(158, 158, 158)):
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    rows = b''.join(b'\x00' + bytes(rgb) * size for _ in range(size))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


PNG = placeholder_png()

APP = {'user/loginAndNewUser2': login_and_new_user, 'user/newSummoner': new_summoner,
       'cache/getChampList': champ_list, 'cache/getItemList': item_list,
       'cache/getChampBuild': champ_build, 'item/setBuild': set_build,
       'android/index': index, 'android/addLike': add_like}


# ---- the game's web API (https://<region>.api.pvp.net/); regions and platforms all share one data file ----

def plain_name(name):
    return unquote(name).lower().replace(' ', '')


def summoner_by_name(region, name):
    key = plain_name(name)
    for s in SUMMONERS.values():
        if plain_name(s['name']) == key:
            return {key: {k: s[k] for k in ('id', 'name', 'profileIconId', 'summonerLevel')}}
    raise Fail(404, 'summoner not found')


def league_entry(region, summoner_id):
    s = SUMMONERS.get(int(summoner_id))
    if s is None or 'league' not in s:
        raise Fail(404, 'no league entry')
    league = s['league']
    members = [o for o in SUMMONERS.values()
               if o.get('league', {}).get('name') == league['name'] and o['league']['queue'] == league['queue']]
    entries = [{'playerOrTeamId': str(o['id']), 'playerOrTeamName': o['name'], 'division': o['league']['division'],
                'leaguePoints': o['league']['leaguePoints'], 'wins': o['league']['wins'], 'losses': o['league']['losses']}
               for o in members]
    return {str(s['id']): [{'name': league['name'], 'tier': league['tier'], 'queue': league['queue'], 'entries': entries}]}


def current_game(platform, summoner_id):
    for g in GAME['games']:
        if any(p['summonerId'] == int(summoner_id) for p in g['participants']):
            players = [dict(p, summonerName=SUMMONERS[p['summonerId']]['name']) for p in g['participants']]
            return {'gameId': g['gameId'], 'platformId': platform, 'gameMode': g['gameMode'],
                    'gameType': g['gameType'], 'participants': players}
    raise Fail(404, 'summoner is in no game')


GAME_API = [(re.compile(r'/api/lol/(\w+)/v1\.4/summoner/by-name/([^/]+)$'), summoner_by_name),
            (re.compile(r'/api/lol/(\w+)/v2\.5/league/by-summoner/(\d+)/entry$'), league_entry),
            (re.compile(r'/observer-mode/rest/consumer/getSpectatorGameInfo/(\w+)/(\d+)$'), current_game)]


class Handler(BaseHTTPRequestHandler):
    timeout = 30

    def do_GET(self):
        url = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        try:
            if url.path.startswith('/img/'):
                return self.answer(200, PNG, 'image/png')
            work = APP.get(url.path.strip('/'))
            if work:
                body = work(q)
            else:
                found = [(m, fn) for rx, fn in GAME_API for m in [rx.match(url.path)] if m]
                if not found:
                    raise Fail(404, 'unknown path ' + url.path)
                body = found[0][1](*found[0][0].groups())
            self.answer(200, json.dumps(body).encode(), 'application/json; charset=utf-8')
        except Fail as e:
            self.answer(e.code, json.dumps({'status': e.code, 'error': e.message}).encode(), 'application/json')
        except Exception as e:  # a slip here answers 500 rather than dropping the connection
            self.log_error('error: %r', e)
            self.answer(500, json.dumps({'status': 500, 'error': repr(e)}).encode(), 'application/json')

    def answer(self, code, body, kind):
        self.send_response(code)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


class TlsServer(ThreadingHTTPServer):
    """TLS handshake happens in the request's own thread, so a stalled client blocks nobody."""

    def __init__(self, address, context):
        super().__init__(address, Handler)
        self.context = context

    def get_request(self):
        sock, address = self.socket.accept()
        return self.context.wrap_socket(sock, server_side=True, do_handshake_on_connect=False), address


def main():
    cert = os.environ.get('STUB_CERT', os.path.join(OUT, 'cert.pem'))
    key = os.environ.get('STUB_KEY', os.path.join(OUT, 'key.pem'))
    if not (os.path.exists(cert) and os.path.exists(key)):
        sys.exit('server.py: no certificate at %s / %s; start with: bash stubs/run.sh start' % (cert, key))
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert, key)
    http = ThreadingHTTPServer(('127.0.0.1', int(os.environ.get('STUB_HTTP_PORT', '80'))), Handler)
    https = TlsServer(('127.0.0.1', int(os.environ.get('STUB_HTTPS_PORT', '443'))), context)
    signal.signal(signal.SIGTERM, lambda *_: sys.exit(0))
    threading.Thread(target=https.serve_forever, daemon=True).start()
    print('stubs: http on %d, https on %d' % (http.server_address[1], https.server_address[1]), flush=True)
    try:
        http.serve_forever()
    finally:
        http.server_close()
        https.server_close()


if __name__ == '__main__':
    main()
