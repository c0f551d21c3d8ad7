package app.network;

import i.h.e.o_2;
import i.h.e.p_2;
import i.h.e.q_2;
import i.h.e.u_2;
import i.h.e.w;
import i.h.e.x;
import i.h.e.y;
import i.h.e.z;

import java.lang.reflect.Type;

/**
 * Converts JSON values to and from Integer, mapping an empty string or the text "null" to 0.
 */
public class IntegerConverter implements y, p_2 {

        @Override
        public Object a(q_2 json, Type typeOfT, o_2 context) throws u_2 {
            // Any failure while reading the value as a string is ignored so that the numeric read
            // below still gets a try.
            try {
                if (json.j().equals("") || json.j().equals("null"))
                    return 0;
            } catch (Exception ignored) {}
            try {
                return json.e();
            } catch (NumberFormatException e) {
                throw new z(e);
            }
        }

        @Override
        public q_2 b(Object src, Type typeOfSrc, x context) {
            return new w((Integer) src);
        }
    }
