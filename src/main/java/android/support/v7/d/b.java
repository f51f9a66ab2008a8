/*
 * Attribute identifiers for a RecyclerView attribute set, with the index of each attribute within
 * that array.
 */
package android.support.v7.d;

public final class b
{
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_stackFromEnd = 4;
    /**
     * Order matters: each index constant above names a slot here, so RecyclerView_spanCount, which
     * is 2, picks the third entry.
     */
    public static final int RecyclerView[] = {
        0x10100c4, 2130772177, 2130772178, 2130772179, 2130772180
    };
}
