/*
 * A Serializable holder for a map of string keys to ordered string maps; LinkedHashMap and String
 * are both serializable.
 */
package app.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class HobbiesOutput implements Serializable {
    public LinkedHashMap<String, LinkedHashMap<String, String>> HOBB_OUTPUT;
}
