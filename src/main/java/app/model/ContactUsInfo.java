/*
 * A contact entry: a name, an untyped PHONELIST whose items read back as Object, and a combined
 * string starting empty.
 */
package app.model;

import java.util.ArrayList;

public class ContactUsInfo {
    public String NAME;
    public ArrayList<?> PHONELIST;
    public String ContactUs_combine = "";
}
