/*
 * Integer resource identifiers for the app's base themes and for the card view styles, including
 * their dark and light variants.
 */
package android.support.v7.b;

public final class d
{
    public static final int AppBaseTheme = 2131558759;
    public static final int AppTheme = 2131558760;
    public static final int CardView = 2131558761;
    public static final int CardView_Dark = 2131558762;
    public static final int CardView_Light;

    static 
    {
        CardView_Light = 2131558763;
    }
}
