/*
 * Pairs a selected list position with the data object shown at it.
 */
package com.kh.remoteagent.helper;

public class ViewSelectionInfo
{
    public ViewSelectionInfo(int position, Object dataclass) {
        Position = position ;
        DataClass = dataclass ;
    }
    public int Position ;
    public Object DataClass ;
}
