package com.garrelio.connector.ms.outlook;

import com.garrelio.util.AbstractType;

/**
 * The StoreType represents the type of a personal folder store file.
 * Each store type value contains a unique number to identify a store type.
 */
public class StoreType extends AbstractType {

    /**
     * The store is unspecified and the default value is used for the store file.
     */
    public static final StoreType DEFAULT = new StoreType(1);

    /**
     * The store is a Unicode compatible PST file.
     */
    public static final StoreType UNICODE = new StoreType(2);

    /**
     * The store is a ANSI compatible PST file.
     */
    public static final StoreType ANSI = new StoreType(3);

    /**
     * Private constructor, so DEFAULT, UNICODE and ANSI are the only instances.
     */
    private StoreType(int pTypeValue) {
        super(pTypeValue);
    }

    /**
     * Maps a numeric store type back to its constant, with values 1 to 3; any other value gives
     * null.
     */
    public static StoreType getById(int pId) {
        if (DEFAULT.mTypeValue == pId) return DEFAULT;
        else if (UNICODE.mTypeValue == pId) return UNICODE;
        else if (ANSI.mTypeValue == pId) return ANSI;
        else return null;
    }

    /**
     * Determines whether or not store type equals to the default.
     *
     * @return Value that indicates whether or not store type equals to the default.
     */
    public boolean isDefault() {
        return AbstractType.equals(this, DEFAULT);
    }

    /**
    * Determines whether or not store type equals to the unicode.
    *
    * @return Value that indicates whether or not store type equals to the unicode.
    */
    public boolean isUnicode() {
        return AbstractType.equals(this, UNICODE);
    }

    /**
    * Determines whether or not store type equals to the ansi.
    *
    * @return Value that indicates whether or not store type equals to the ANSI.
    */
    public boolean isANSI() {
        return AbstractType.equals(this, ANSI);
    }
}
