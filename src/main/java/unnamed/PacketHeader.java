/*
 * Mutable packet header record with a fixed reported size.
 */
package unnamed;

public class PacketHeader {

    public static int headerSize()
    {
        // 16 bytes, matching the fields' widths: 4+4+2+2+4.
        return (4 * 4);
    }
    public int sequence;
    public int timestamp;
    public short flags;
    public short reserved;
    public int checksum;
}
