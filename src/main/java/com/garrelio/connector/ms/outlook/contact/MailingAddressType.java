package com.garrelio.connector.ms.outlook.contact;

import com.garrelio.util.AbstractType;

public class MailingAddressType extends AbstractType
{
    public static final MailingAddressType NONE = new MailingAddressType( 0 );
    public static final MailingAddressType HOME = new MailingAddressType( 1 );
    public static final MailingAddressType BUSINESS = new MailingAddressType( 2 );
    public static final MailingAddressType OTHER = new MailingAddressType( 3 );

    /**
     * The constructor is private, so the four constants are the only instances. NONE has value 0
     * and is still a real constant, not an absent value.
     */
    private MailingAddressType( int pTypeValue )
    {
        super( pTypeValue );
    }

    /**
     * Only 0 to 3 map to a constant. Any other value returns null, so callers must check for null
     * before calling the is methods.
     */
    public static MailingAddressType getById( int pId )
    {
        if ( NONE.mTypeValue == pId )
            return NONE;
        else if ( HOME.mTypeValue == pId )
            return HOME;
        else if ( BUSINESS.mTypeValue == pId )
            return BUSINESS;
        else if ( OTHER.mTypeValue == pId )
            return OTHER;
        else
            return null;

    }

    /**
     * Returns true if it represents: This contact does not have a mailing address or has a mailing address defined but no fields corresponding to Home or Business has been specified.
     */
    public boolean isNone()
    {
        return equals( this, NONE );
    }

    /**
     * Returns true if it represents: This contact has a home mailing address.
     */
    public boolean isHome()
    {
        return equals( this, HOME );
    }

    /**
     * Returns true if it represents: This contact has a business mailing address.
     */
    public boolean isBusiness()
    {
        return equals( this, BUSINESS );
    }

    /**
     * Returns true if it represents: This contact has a mailing address that is not a home or business address.
     */
    public boolean isOther()
    {
        return equals( this, OTHER );
    }

}
