/*
 * Holds a fixed array of five integer attribute ids for shared lookup.
 */
package app.di;

public final class AttrIds {
    public static final int[] attrIds = new int[]{0x7f030113, 0x7f030114, 0x7f030115, 0x7f030116, 0x7f0302fe};
}
