/*
 * Fixed mode packet: type 2 with the single payload byte 2.
 */
package app.protocol.packet;

/**
 * 模式封包: type 2, 内容为 {2}
 */
public class ModePacket extends Packet{

    public ModePacket(){
        type = 2;
        payload = new byte[1];
        payload[0] = 2;
    }

}
