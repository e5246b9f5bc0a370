/*
 * A BOOKINGS module that also carries the programme whose bookings it lists.
 */
package com.albelix.module;

import org.parceler.Parcel;

/** The bookings module: My Bookings of one programme. */
@Parcel
public class MFBookingModule extends Module {
    String programId;

    /**
     * Leaves type at Module's GS2_LIST default and programId null.
     */
    public MFBookingModule() {
    }

    public MFBookingModule(String id, String name, String programId) {
        super(id, name, Type.BOOKINGS);
        this.programId = programId;
    }

    public String getProgramId() { return programId; }
}
