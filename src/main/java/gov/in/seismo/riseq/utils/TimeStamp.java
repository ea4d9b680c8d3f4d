package gov.in.seismo.riseq.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeStamp {

    public static String format4 = "yyyy-MM-dd HH:mm:ss";
    /**
     * The pattern has no zone field and parse reads only from the start of the text. So the
     * appended zone is never read, and the time is interpreted in the default time zone. For
     * example, "2020-01-01 10:00:00 IST" parses as 10:00 local time.
     */
    public static Date dateFormat(String time, String zone) throws ParseException {

        SimpleDateFormat formatter1 = new SimpleDateFormat(format4);
        Date date_from_server = formatter1.parse(time + " " + zone);

        return date_from_server;
    }

}
