package com.github.mikephil.charting.custom;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ChartFormattersTest {
    @Test
    public void secondsShowAsMinutesAndSeconds() {
        SecondMinuteFormatter f = new SecondMinuteFormatter(null);
        assertEquals("00:00", f.getAxisLabel(0f, null));
        assertEquals("02:05", f.getAxisLabel(125f, null));
        assertEquals("65:00", f.getAxisLabel(3900f, null));
    }

    @Test
    public void barXPicksItsLabelFromOne() {
        BodyXAxisValueFormatter f = new BodyXAxisValueFormatter(null);
        f.setBodyXAxisValue(Arrays.asList("3.1", "3.2"));
        assertEquals("3.1", f.getAxisLabel(1f, null));
        assertEquals("3.2", f.getAxisLabel(2f, null));
        assertEquals("", f.getAxisLabel(0f, null));
        assertEquals("", f.getAxisLabel(3f, null));
    }
}
