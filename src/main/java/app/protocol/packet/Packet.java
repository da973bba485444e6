/*
 * Holds a packet's bytes and type code, which subclass constructors set; DataPacket and
 * ValuePacket leave payload null when they reject their arguments.
 */
package app.protocol.packet;

/**
 * ble 数据封包基类
 */
public abstract class Packet {
    public byte[] payload;
    public int type;
}
