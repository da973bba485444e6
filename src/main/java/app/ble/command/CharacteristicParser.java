/*
 * Turns a GATT characteristic's raw bytes into a typed bean and delivers it. When run executes, it
 * reads the characteristic value and picks a bean class by dataType (1, 11–15, 20 or 21). It fills
 * the bean from the bytes, asks the session dispatcher's DataCallback for a command with a fixed
 * code for that type, and posts the bean to that command's callback through the BleManager
 * singleton. A null or empty value, an unhandled dataType, a null callback or a null command ends
 * the run without posting. For types 11, 13, 14, 15, 20 and 21, a payload shorter than needed
 * still posts the bean with its fields left at their defaults.
 */
package app.ble.command;

import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.bean.device.BitFlagsValue;
import app.ble.bean.device.AccelerationBean;
import app.ble.bean.device.FloatVectorBean;
import app.ble.bean.device.IntTripleBean;
import app.ble.bean.device.IntVectorBean;
import app.ble.bean.device.ModeBean;
import app.ble.bean.device.OrientationBean;
import app.ble.bean.StringBean;
import app.ble.callback.DataCallback;
import app.bluetooth.command.BleManager;
import app.ble.characteristic.CharacteristicSet;
import app.ble.device.BleDevice;
import app.util.io.ByteUtils;

import java.util.Objects;

/**
 * All inputs are fixed at construction; only the characteristic's value is read later, at the
 * moment run executes.
 */
public final class CharacteristicParser implements Runnable
{
    /**
     * Selects which parsing branch run takes; any value outside the handled set makes run post
     * nothing.
     */
    public final int dataType;
    /**
     * Must be non-null and hold a non-null delegate, or run throws NullPointerException before
     * parsing.
     */
    public final GattHelperHolder session;
    public final int requestId;
    public final BluetoothGattCharacteristic characteristic;
    /**
     * Passed unchanged to createCommand so the callback can build a command for this device.
     */
    public final BleDevice handler;

    public CharacteristicParser(GattHelperHolder session, BleDevice handler,
                                int requestId, int dataType, BluetoothGattCharacteristic characteristic)
    {
        super();
        this.session = session;
        this.handler = handler;
        this.requestId = requestId;
        this.dataType = dataType;
        this.characteristic = characteristic;
    }

    @Override
    public final void run()
    {
        GattHelperHolder session = this.session;
        BleDevice handler = this.handler;
        int dataType = this.dataType;
        BluetoothGattCharacteristic characteristic = this.characteristic;
        // Fails fast with NullPointerException when no session was supplied, before any bytes are
        // read.
        Objects.requireNonNull(session);
        // The bytes reflect the characteristic's value when run executes, not when this parser was
        // constructed.
        byte[] value = characteristic.getValue();
        PacketDispatcher connection = session.delegate;
        Objects.requireNonNull(connection);
        // A null or zero-length value yields no bean and no callback at all.
        if (value != null && value.length >= 1)
        {
            // Each data type is parsed into its bean and handed to the request registered for it
            if (dataType != 1)
            {
                // Types 20 and 21 are tested before the switch; every type other than 1, 20 and 21
                // falls into it.
                if (dataType != 20)
                {
                    if (dataType != 21)
                    {
                        switch (dataType)
                        {
                            case 11:
                            {
                                BitFlagsValue flags = new BitFlagsValue();
                                // The flag word comes from bytes 4 to 7, passed to toInt highest
                                // index first, so the payload needs at least eight bytes.
                                if (value.length >= 8)
                                {
                                    flags.type = 11;
                                    ByteUtils.toInt(new byte[]{value[3], value[2], value[1], value[0]});
                                    int bits = ByteUtils.toInt(new byte[]{value[7], value[6], value[5], value[4]});
                                    // Each flag tests one bit after shifting; for bits = 13
                                    // (binary 1101), bit0, bit2 and bit3 become true and bit1
                                    // false.
                                    flags.bit0 = (bits & 1) == 1;
                                    flags.bit1 = (bits >> 1 & 1) == 1;
                                    flags.bit2 = (bits >> 2 & 1) == 1;
                                    flags.bit3 = (bits >> 3 & 1) == 1;
                                    flags.bit4 = (bits >> 4 & 1) == 1;
                                    flags.bit5 = (bits >> 5 & 1) == 1;
                                    flags.bit6 = (bits >> 6 & 1) == 1;
                                    flags.bit8 = (bits >> 8 & 1) == 1;
                                    flags.bit9 = (bits >> 9 & 1) == 1;
                                }
                                DataCallback profile = connection.callback;
                                // The availability check applies only when the callback is a
                                // CommandMapper; any other callback receives the flags exactly as
                                // decoded.
                                if (profile instanceof CommandMapper)
                                {
                                    // A flag only counts when the device exposes the matching characteristic
                                    CharacteristicSet characteristics = ((CommandMapper) profile).characteristicSet;
                                    // bit0 is tied to characteristicD, bit1 to E, bit4 to G, bit2
                                    // to H and bit3 to F; bits 5, 6, 8 and 9 are never cleared
                                    // here.
                                    if (flags.bit0 && characteristics.characteristicD == null)
                                    {
                                        flags.bit0 = false;
                                    }
                                    if (flags.bit1 && characteristics.characteristicE == null)
                                    {
                                        flags.bit1 = false;
                                    }
                                    if (flags.bit4 && characteristics.characteristicG == null)
                                    {
                                        flags.bit4 = false;
                                    }
                                    if (flags.bit2 && characteristics.characteristicH == null)
                                    {
                                        flags.bit2 = false;
                                    }
                                    if (flags.bit3 && characteristics.characteristicF == null)
                                    {
                                        flags.bit3 = false;
                                    }
                                }
                                if (profile != null)
                                {
                                    // Each type requests a command with its own fixed code; when
                                    // createCommand returns null the bean is dropped without
                                    // delivery.
                                    CharacteristicCommand request = profile.createCommand(handler, 1048576, true, 0);
                                    if (request != null)
                                    {
                                        // Delivery goes through the BleManager singleton instead
                                        // of invoking request.callback directly.
                                        BleManager.getInstance().postData(flags, request.callback);
                                    }
                                }
                                break;
                            }
                            case 12:
                            {
                                ModeBean packet = new ModeBean();
                                // ModeBean decodes the payload itself; this branch checks no
                                // length beyond the one-byte guard above.
                                packet.parse(value);
                                DataCallback profile = connection.callback;
                                if (profile != null)
                                {
                                    CharacteristicCommand request = profile.createCommand(handler, 983040, true, 0);
                                    if (request != null)
                                    {
                                        BleManager.getInstance().postData(packet, request.callback);
                                    }
                                }
                                break;
                            }
                            case 13:
                            {
                                OrientationBean triple = new OrientationBean();
                                // Each axis is two bytes with the higher index passed first; a raw
                                // 1234 times 0.01 gives 12.34.
                                if (value.length >= 6)
                                {
                                    triple.type = 13;
                                    triple.x = ByteUtils.toInt(new byte[]{value[1], value[0]}) * 0.01F;
                                    triple.y = ByteUtils.toInt(new byte[]{value[3], value[2]}) * 0.01F;
                                    // Only z is passed through ByteUtils.round after scaling; x
                                    // and y keep the unrounded product.
                                    triple.z = ByteUtils.round(ByteUtils.toInt(new byte[]{value[5], value[4]}) * 0.01F);
                                }
                                DataCallback profile = connection.callback;
                                if (profile != null)
                                {
                                    CharacteristicCommand request = profile.createCommand(handler, 1114112, true, 0);
                                    if (request != null)
                                    {
                                        BleManager.getInstance().postData(triple, request.callback);
                                    }
                                }
                                break;
                            }
                            case 14:
                            {
                                FloatVectorBean vector = new FloatVectorBean();
                                if (value.length >= 6)
                                {
                                    vector.type = 14;
                                    // Scaled by 0.1, so a raw 250 becomes 25.0.
                                    vector.x = ByteUtils.toInt(new byte[]{value[1], value[0]}) * 0.1F;
                                    vector.y = ByteUtils.toInt(new byte[]{value[3], value[2]}) * 0.1F;
                                    vector.z = ByteUtils.toInt(new byte[]{value[5], value[4]}) * 0.1F;
                                }
                                DataCallback profile = connection.callback;
                                if (profile != null)
                                {
                                    CharacteristicCommand request = profile.createCommand(handler, 1179648, true, 0);
                                    if (request != null)
                                    {
                                        BleManager.getInstance().postData(vector, request.callback);
                                    }
                                }
                                break;
                            }
                            case 15:
                            {
                                IntVectorBean triple = new IntVectorBean();
                                if (value.length >= 6)
                                {
                                    triple.type = 15;
                                    // Raw integers with no scaling, unlike types 13 and 14.
                                    triple.x = ByteUtils.toInt(new byte[]{value[1], value[0]});
                                    triple.y = ByteUtils.toInt(new byte[]{value[3], value[2]});
                                    triple.z = ByteUtils.toInt(new byte[]{value[5], value[4]});
                                }
                                DataCallback profile = connection.callback;
                                if (profile != null)
                                {
                                    CharacteristicCommand request = profile.createCommand(handler, 1245184, true, 0);
                                    if (request != null)
                                    {
                                        BleManager.getInstance().postData(triple, request.callback);
                                    }
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    else
                    {
                        // Decodes exactly like type 15 but fills an IntTripleBean and requests its
                        // own command code.
                        IntTripleBean vector = new IntTripleBean();
                        if (value.length >= 6)
                        {
                            vector.type = 21;
                            vector.x = ByteUtils.toInt(new byte[]{value[1], value[0]});
                            vector.y = ByteUtils.toInt(new byte[]{value[3], value[2]});
                            vector.z = ByteUtils.toInt(new byte[]{value[5], value[4]});
                        }
                        DataCallback profile = connection.callback;
                        if (profile != null)
                        {
                            CharacteristicCommand request = profile.createCommand(handler, 1835008, true, 0);
                            if (request != null)
                            {
                                BleManager.getInstance().postData(vector, request.callback);
                            }
                        }
                    }
                }
                else
                {
                    AccelerationBean triple = new AccelerationBean();
                    if (value.length >= 6)
                    {
                        triple.type = 20;
                        // Scales by 0.1 like type 14 but fills an AccelerationBean.
                        triple.x = ByteUtils.toInt(new byte[]{value[1], value[0]}) * 0.1F;
                        triple.y = ByteUtils.toInt(new byte[]{value[3], value[2]}) * 0.1F;
                        triple.z = ByteUtils.toInt(new byte[]{value[5], value[4]}) * 0.1F;
                    }
                    DataCallback profile = connection.callback;
                    if (profile != null)
                    {
                        CharacteristicCommand request = profile.createCommand(handler, 1769472, true, 0);
                        if (request != null)
                        {
                            BleManager.getInstance().postData(triple, request.callback);
                        }
                    }
                }
            }
            else
            {
                StringBean text = new StringBean();
                if (value.length > 0)
                {
                    text.type = 1;
                    // No charset is given, so the bytes are decoded with the platform default
                    // charset.
                    text.name = new String(value);
                }
                DataCallback profile = connection.callback;
                if (profile != null)
                {
                    CharacteristicCommand request = profile.createCommand(handler, 65536, true, 0);
                    if (request != null)
                    {
                        BleManager.getInstance().postData(text, request.callback);
                    }
                }
            }
        }
    }
}
