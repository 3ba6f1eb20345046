/*
 * Holds fixed tables of integer attribute ids in named static arrays, with no logic of its own, so
 * callers read the fields directly. The arrays are public and not final, so any code can replace
 * them or edit their entries, and every reader sees the change.
 */
package app.resources2;

public final class StyleableIds {

    /**
     * The private constructor blocks instances, since every member is static.
     */
    private StyleableIds() {}

    /**
     * Starts at the default zero, and nothing in this class changes it.
     */
    public static int counter;

    /**
     * Entries in each array here run in ascending order, and 16843173 also appears in
     * shortAttrIds.
     */
    public static int[] styleableAttrIds = {
            16843173,
            16843551,
            16844359,
            2130968620,
            2130969058,
    };

    public static int[] layoutAttrIds = {
            2130968971,
            2130968972,
            2130968973,
            2130968974,
            2130968975,
            2130968976,
            2130968977,
    };

    public static int[] sizeAttrIds = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968968,
            2130968978,
            2130968979,
            2130968980,
            2130969518,
    };

    public static int[] colorAttrIds = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051,
    };

    public static int[] shortAttrIds = {
            16843173,
            16844052,
    };

    public static int[] dimensionAttrIds = {
            16842948,
            16842987,
            16842993,
            2130968942,
            2130968943,
            2130968944,
            2130968945,
            2130968946,
            2130969070,
            2130969295,
            2130969349,
            2130969355,
    };

    /**
     * Its single entry, 16842948, is also the first entry of dimensionAttrIds.
     */
    public static int[] baseAttrIds = {
            16842948,
    };
}
