package gov.in.seismo.riseq.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeStamp {

    public static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * Reads the date and time in the given zone, so "2020-01-01 10:00:00" with "IST" is 04:30 UTC
     * on any device. The pattern has no zone field, so the appended zone text is not read; without
     * a zone the time is read in the default time zone.
     */
    public static Date dateFormat(String time, String zone) throws ParseException {

        SimpleDateFormat formatter = new SimpleDateFormat(dateTimePattern);
        if (zone != null) {
            // The server names India's zone "IST", which not every platform's TimeZone knows.
            formatter.setTimeZone(TimeZone.getTimeZone("IST".equals(zone) ? "Asia/Kolkata" : zone));
        }
        return formatter.parse(time + " " + zone);
    }

}
