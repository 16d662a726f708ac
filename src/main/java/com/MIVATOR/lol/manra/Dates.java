/*
 * Turns date strings into Turkish text using the months table. getdate expects "year-month-day",
 * and getdateSql reads only the part before "T". convertDate expects "year-month-day hour:minute",
 * compares it with the current device time and returns a relative phrase, or the input unchanged
 * when parsing fails.
 */
package com.MIVATOR.lol.manra;

import java.util.Calendar;

public class Dates {

    /**
     * Index 0 is the first month, so month numbers 1 to 12 are read with -1.
     */
    static String[] months = {"Ocak", "Şubat", "Mart",
            "Nisan", "Mayıs", "Haziran", "Temmuz",
            "Ağustos", "Eylül", "Ekim", "Kasım",
            "Aralık"};

    public static  String getdate(String _date){
        String[] titS = _date.split("-");
        // Example: "yyyy-03-15" gives "15 Mart yyyy"; a month outside 1 to 12 throws.
        return titS[2]+" "+months[Integer.parseInt(titS[1])-1]+" "+titS[0];
    }

    public static  String getdateSql(String _date){

        // Everything from the first "T" onward is dropped, so a time part never reaches the
        // output.
        String[] titS1 = _date.split("T");
        String[] titS = titS1[0].split("-");

        return titS[2]+" "+months[Integer.parseInt(titS[1])-1]+" "+titS[0];
    }

    public static String convertDate(String _str) {
        try {

            String str = _str.trim();
            /** Tarih ve Zaman Ayrıştırılıyor */
            String[] tit = str.split(" ");

            String tarih = tit[0].trim();
            // A missing time part throws here; the exception is caught below, which returns the
            // original string.
            String zaman = tit[1].trim();

            /** Tarih Gün Ay Yıl olarak ayrıştırılıyor */
            String[] tit2 = tarih.split("-");

            String yil = tit2[0].trim();
            String ay = tit2[1].trim();
            String gun = tit2[2].trim();

            /** Zaman Saat ve Dakika olarak ayrıştırılıyor */
            String[] tit3 = zaman.split(":");

            String saat = tit3[0].trim();
            String dakika = tit3[1].trim();

            /** Şuanki tarih ve Zaman alınıyor */
            Calendar calendar = Calendar.getInstance();

            int suankiYil = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, hence +1 to compare with the parsed month.
            int suankiAy = calendar.get(Calendar.MONTH) + 1;
            int suankiGun = calendar.get(Calendar.DATE);

            int suankiSaat = calendar.get(Calendar.HOUR_OF_DAY);
            int suankiDakika = calendar.get(Calendar.MINUTE);

            /** Tarih Ve Zaman ayri ayri karsilastiriliyor */
            String result = gun + " " + months[Integer.parseInt(ay) - 1] + " " + saat + ":" + dakika;
            // A different year or month gives the full form with the year, e.g. "15 Mart yyyy
            // 10:30".
            if (!((Integer.parseInt(yil) == suankiYil)
                    && (Integer.parseInt(ay) == suankiAy))) {
                result = gun + " " + months[Integer.parseInt(ay) - 1] + " " + yil + " " + saat + ":" + dakika;
            } else {
                // On a different day in the same month, a difference of 1 gives "Dün" and the
                // time; otherwise the count is put before the default form, e.g. day 10 seen on
                // day 13 gives "3 Gün Önce\n10 <month> HH:mm".
                if (!((suankiGun - Integer.parseInt(gun)) == 0)) {
                    if ((suankiGun - Integer.parseInt(gun)) == 1) {
                        result = "Dün" + "\n" + saat + ":" + dakika;
                    } else {
                        result = Integer.toString(suankiGun - Integer.parseInt(gun))
                                + " Gün Önce" + "\n" + result;
                    }
                } else {
                    // On the same day, minutes are ignored once the hours differ: 14:50 seen at
                    // 15:05 gives "1 Saat Önce".
                    if ((suankiSaat - Integer.parseInt(saat)) > 0) {
                        result = Integer.toString((suankiSaat - Integer.parseInt(saat)))
                                + " Saat Önce";
                    } else {
                        if ((suankiDakika - Integer.parseInt(dakika)) > 0) {
                            result = Integer.toString((suankiDakika - Integer.parseInt(dakika)))
                                    + " Dakika Önce";
                        } else {
                            // In the same minute the text is "1 Dakikadan Az"; a later time on the
                            // same day keeps the default day-month-time form.
                            if ((suankiDakika - Integer.parseInt(dakika)) == 0) {
                                result = "1 Dakikadan Az";
                            }
                        }
                    }
                }
            }
            return result;
        } catch (Exception ex) {
            // Any parse or index error returns the raw input unchanged.
            return _str;
        }
    }
}
