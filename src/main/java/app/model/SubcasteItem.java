/*
 * A subcaste entry with id, name and COUNT, all strings, so COUNT needs parsing before arithmetic.
 */
package app.model;

public class SubcasteItem {
    public String SUBCASTEID;
    public String SUBCASTENAME;
    public String COUNT;
}
