/*
 * Models a follow-up flag as a closed set of three constants with ids 0, 1 and 2; getById turns a
 * stored int into a constant, and the is methods test which one it is.
 */
package com.garrelio.connector.ms.outlook.contact;

import com.garrelio.util.AbstractType;

public class FollowUpStatus extends AbstractType
{
    public static final FollowUpStatus NO_FLAG = new FollowUpStatus( 0 );
    public static final FollowUpStatus WHITE_FLAG = new FollowUpStatus( 1 );
    public static final FollowUpStatus RED_FLAG = new FollowUpStatus( 2 );

    /**
     * Private, so the three constants above are the only instances.
     */
    private FollowUpStatus( int pTypeValue )
    {
        super( pTypeValue );
    }

    /**
     * For example, 2 yields RED_FLAG, while any id outside 0 to 2 yields null, which callers must
     * handle.
     */
    public static FollowUpStatus getById( int pId )
    {
        if ( NO_FLAG.mTypeValue == pId )
            return NO_FLAG;
        else if ( WHITE_FLAG.mTypeValue == pId )
            return WHITE_FLAG;
        else if ( RED_FLAG.mTypeValue == pId )
            return RED_FLAG;
        else
            return null;

    }

    /**
     * Returns true if it represents: No special marking.
     */
    public boolean isNoFlag()
    {
        return equals( this, NO_FLAG );
    }

    /**
     * Returns true if it represents: White flag.
     */
    public boolean isWhiteFlag()
    {
        return equals( this, WHITE_FLAG );
    }

    /**
     * Returns true if it represents: Red flag.
     */
    public boolean isRedFlag()
    {
        return equals( this, RED_FLAG );
    }
}
