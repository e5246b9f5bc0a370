/*
 * The base of the server-configured modules. Subclasses fix the type through the three-argument
 * constructor and add their own fields.
 */
package com.albelix.module;

import org.parceler.Parcel;

/** A feature module of the app as the server configures it; passed between screens in a Parceler wrapper. */
@Parcel
public class Module implements java.io.Serializable {
    public enum Type { GS2_LIST, SESSIONS, BOOKINGS, WEB, NPS }

    String id;
    String name;
    /**
     * The default for any instance built without a type, e.g. by the no-argument constructor.
     */
    Type type = Type.GS2_LIST;
    /**
     * Set only through setTimezone; no constructor fills it.
     */
    String timezone;
    /** JSON with the module's filters, e.g. {"program": "P-GYM"}. */
    String filters;

    public Module() {
    }

    public Module(String id, String name, Type type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public Type getType() { return type; }
    public String getTimezone() { return timezone; }
    public void setTimezone(String timezone) { this.timezone = timezone; }
    public String getFilters() { return filters; }
    public void setFilters(String filters) { this.filters = filters; }
}
