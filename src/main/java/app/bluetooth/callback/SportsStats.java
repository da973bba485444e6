/*
 * Accumulates workout statistics from successive device readings into a BatchRealTimeInfo and
 * later thins its recorded samples. updateStatistics is the per-reading entry point. Its first
 * call only creates the batch; later calls read valueBean, update the running speed, heart-rate
 * and incline sums, then dispatch on the reading's class to the batch's treadmill, rope, bicycle
 * or puller methods, writing some results back into valueBean. filterRealTimeInfo then reduces the
 * batch's sample list by sport type, using smoothSegments for types 3 to 5. All fields are shared
 * state between these calls, so valueBean must be set before each update.
 */
package app.bluetooth.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.dc.fitness.bluetooth.bean.DeviceInfo;
import com.google.gson.Gson;
import com.x.fitness.entities.BatchDeviceInfo;
import com.x.fitness.servdatas.BatchRealTimeInfo;
import com.x.fitness.servdatas.RealTimeInfo;

import app.ble.bean.StatusBean;
import app.ble.bean.ValueBean;
import app.ble.bean.device.TreadmillDataBean;
import app.ble.bean.metrics.MetricsBean;
import app.ble.bean.sensor.ParsedValueBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SportsStats {
    /**
     * Running sum of the positive speeds given to recordSpeed; dividing it by speedCount gives the
     * average speed.
     */
    public float distance;
    public Integer inclineSum;
    public Integer inclineCount;
    public Integer heartRateSum;
    public Integer heartRateCount;
    public Integer speedCount;
    public int incline = 0;
    /**
     * Last positive speed seen by recordSpeed; it starts at 1 and is left unchanged by zero or
     * negative speeds.
     */
    public float lastSpeed = 1;
    /**
     * Stays null until the first updateStatistics call creates it; until then filterRealTimeInfo
     * returns null and recordSpeed cannot be used.
     */
    public BatchRealTimeInfo batchRealTimeInfo = null;
    /**
     * The latest reading; updateStatistics reads it and writes calorie, time and other derived
     * values back into it.
     */
    public ValueBean valueBean = null;
    /**
     * This field and the four below track the treadmill incline component across readings. When
     * the incline changes, the last component is added to accumulatedComponent and previousValue
     * becomes the baseline that later inputs are measured from.
     */
    public float previousSpeed ;
    public float previousValue ;
    public float accumulatedComponent ;
    public float lastComponent ;
    public float previousIncline ;

    /**
     * Multiplies the value by the sine of incline in degrees: incline 30 with speed 10 gives 10 ×
     * 0.5 = 5, and incline 0 returns 0 directly.
     */
    public final float inclineComponent(float speed) {
        if(incline == 0) return 0;
        return (float)(speed * Math.sin(incline * Math.PI / 180));
    }

    // Splits the list into groups of five and drops from each group the item closest to the group's average
    public List<RealTimeInfo> smoothSegments(@NonNull List<RealTimeInfo> infos, int type) {

        // Each group is a map holding its mean under averageValue and its items under data. A
        // group closes when i reaches a multiple of five, so the groups hold items 0–4, 5–9 and so
        // on; an empty input returns an empty list.
        List<HashMap> resultList = new ArrayList<>();
        List<RealTimeInfo> result = new ArrayList<>();
        int suffixLevel = 5;
        List data = new ArrayList();
        float totalValue = 0;
        for (int i = 0; i < infos.size(); i++) {
            float paramValue = 0;
            // A full group always divides its total by 5; the trailing partial group below divides
            // by its real size.
            if (i % suffixLevel == 0 && i > 0) {
                HashMap map = new HashMap();
                float avg = totalValue / suffixLevel;
                map.put("averageValue", avg);
                map.put("data", data);
                data = new ArrayList();
                resultList.add(map);
                totalValue = 0;
            }
            RealTimeInfo info = infos.get(i);
            // Only type 3 (power) and types 4 or 5 (rope speed) feed the mean. For any other type
            // every value is 0, every step ties, and the first item of each group is dropped.
            if (type == 3) {
                paramValue = info.getPower();
                totalValue += paramValue;
            } else if (type == 4 || type == 5) {
                paramValue = info.getRopeSpeed();
                totalValue += paramValue;
            }
            data.add(info);
        }
        if (data.size() > 0) {
            // For example, three leftover items with powers 10, 20 and 30 give an average of 20.
            float avg = totalValue / data.size() * 1.0f;
            HashMap map = new HashMap();
            map.put("averageValue", avg);
            map.put("data", data);
            resultList.add(map);
        }
        for (HashMap<String, Object> map : resultList) {
            if (map.get("averageValue") instanceof Float
                    && map.get("data") instanceof List) {
                Float averageValue = (Float) map.get("averageValue");
                // Each group's items are round-tripped through fastjson, so the returned items are
                // objects parsed from JSON, not the input instances.
                String arrayString = JSON.toJSONString(map.get("data"));
                List<RealTimeInfo> list = JSON.parseArray(arrayString
                        , RealTimeInfo.class);
                if (list != null && list.size() > 0 && averageValue != null) {
                    int index = 0;
                    // Only a strictly smaller distance replaces the current choice, so on a tie
                    // the earliest item is dropped. Example: powers 10, 20, 30, 40 and 50 average
                    // 30, so the item with 30 is removed and four remain.
                    float minStep = 10000000;
                    for (int j = 0; j < list.size(); j++) {
                        RealTimeInfo r = list.get(j);
                        float currentValue = 0;
                        if (type == 3) {
                            currentValue = r.getPower();
                        } else if (type == 4 || type == 5) {
                            currentValue = r.getRopeSpeed();
                        }
                        float step = Math.abs(currentValue - averageValue);
                        if (minStep > step) {
                            index = j;
                            minStep = step;
                        }
                    }
                    // Exactly one item leaves each group. For example, 12 items form groups of 5,
                    // 5 and 2 and yield 9.
                    list.remove(index);
                    result.addAll(list);
                }
            }
        }
        return result;
    }

    // Thins out the recorded real-time data according to the sport type
    @Nullable
    public final List<RealTimeInfo> filterRealTimeInfo(int type) {
        // Returns null before the batch exists. Types other than 1, 3, 4 and 5 also end with null,
        // because realTimeInfoList is never assigned for them.
        if (batchRealTimeInfo == null) return null;
        List<RealTimeInfo> rt = batchRealTimeInfo.getRealTimeInfoArray();
        List<RealTimeInfo> realTimeInfoList = null;
        if (type == 1) {
            // Twelve or fewer samples are returned unthinned, as the batch's own list.
            if (rt.size() <= 12) {
                return batchRealTimeInfo.getRealTimeInfoArray();
            }
            realTimeInfoList = new ArrayList<>();
            // Heart-rate extremes ignore null and zero readings, so a sample with no pulse can
            // never match maxHr or minHr below.
            int maxHr = -1;
            int minHr = 500;
            int maxGrade = 0;
            float maxSpeed = 0.0f;
            for (RealTimeInfo i : rt) {
                if (null != i.getRate() && 0 != i.getRate()) {
                    if (maxHr < i.getRate()) {
                        maxHr = i.getRate();
                    }
                    if (minHr > i.getRate()) {
                        minHr = i.getRate();
                    }
                }
                if (maxGrade < i.getGrade()) {
                    maxGrade = i.getGrade();
                }
                if (maxSpeed < i.getSpeed()) {
                    maxSpeed = i.getSpeed();
                }
            }
            // divSecond is the largest allowed gap between kept samples that carry a pulse, set to
            // size / 30 plus one: 100 samples give 3 + 1 = 4.
            int divSecond = (int)((float)rt.size() / 30) + 1;
            //实时信息
            realTimeInfoList.add(rt.get(0));
            int tempSecond = 0;
            for (int index = 1; index < rt.size() - 1; index++) {
                RealTimeInfo info = rt.get(index);

                int rate = 0;
                if (info.getRate() != null) rate = info.getRate();
                Integer grade = info.getGrade();
                Float speed = info.getSpeed();
                // A middle sample is kept if its rate equals either extreme, if its grade differs
                // from the previous sample's, if its speed passes the peak or dip tests below, or
                // if it has a pulse and more than divSecond samples have passed since the last
                // kept one.
                if (rate == maxHr || rate == minHr) {
                    realTimeInfoList.add(info);
                    tempSecond = index;
                } else if (grade.compareTo(rt.get(index - 1).getGrade()) == 0) {

                    float preSpeed = rt.get(index - 1).getSpeed();
                    float nextSpeed = rt.get(index + 1).getSpeed();
                    boolean add = false;
                    // Peak test: speed rose by at least 0.1 and is not below the next sample, or
                    // did not fall and is at least 0.05 above the next. Example: speeds 5.0, 5.2
                    // and 5.1 keep the middle sample.
                    if ((speed - preSpeed >= 0.1 && speed - nextSpeed >= 0)
                            || speed - preSpeed >= 0 && speed - nextSpeed >= 0.05
                    ) {
                        add = true;
                    } else if ((preSpeed - speed >= 0.1 && nextSpeed - speed >= 0)
                            || preSpeed - speed <= 0 && nextSpeed - speed >= 0.05) {
                        add = true;
                    }
                    if (add) {
                        realTimeInfoList.add(info);
                        tempSecond = index;
                    } else if (rate != 0 && index - tempSecond > divSecond) {
                        realTimeInfoList.add(info);
                        tempSecond = index;
                    }
                } else {
                    realTimeInfoList.add(info);
                    tempSecond = index;
                }
            }
            realTimeInfoList.add(rt.get(rt.size() - 1));
        } else if(type == 3 || type == 4 || type == 5) {
            if (5 == type) {
                if(batchRealTimeInfo == null) {
                    rt = null;
                } else {
                    rt = batchRealTimeInfo.getRealTimeInfoArray();
                    List<RealTimeInfo> list = new ArrayList<>();
                    List<RealTimeInfo> tempList = new ArrayList<>();
                    // Consecutive samples with the same time collapse into the first sample of the
                    // run, whose rope speed becomes the run's mean. That sample is changed inside
                    // the batch's own list. Repeats of a time that are not adjacent stay separate.
                    Long tempTime = null;
                    //将时间一致的多条数据合并为一条
                    for (RealTimeInfo info : rt) {
                        if (tempTime == null) {
                            tempTime = info.getTime();
                            tempList.add(info);
                        } else if (tempTime.longValue() != info.getTime().longValue()) {
                            if (tempList.size() > 1) {
                                int itemValue = 0;
                                for (RealTimeInfo t : tempList) {
                                    itemValue += t.getRopeSpeed();
                                }

                                // Integer division truncates: rope speeds 10, 11 and 12 give 33 /
                                // 3 = 11, while 10 and 11 give 21 / 2 = 10.
                                tempList.get(0).setRopeSpeed(itemValue / tempList.size());
                                list.add(tempList.get(0));
                            } else {
                                list.addAll(tempList);
                            }
                            tempList.clear();
                            tempList.add(info);
                            tempTime = info.getTime();
                        } else {
                            tempList.add(info);
                        }
                    }
                    // Flushes the final run, which the loop leaves pending.
                    if (tempList.size() > 1) {
                        int itemValue = 0;
                        for (RealTimeInfo t : tempList) {
                            itemValue += t.getRopeSpeed();
                        }
                        tempList.get(0).setRopeSpeed(itemValue / tempList.size());
                        list.add(tempList.get(0));
                    } else {
                        list.addAll(tempList);
                    }
                    tempList.clear();
                    new Gson().toJson(list);
                    rt = list;
                }
                if (rt == null) return null;
            }
            // Twenty or fewer samples are returned without any thinning or smoothing.
            if(rt.size() <= 20) {
                return rt;
            }
            realTimeInfoList = new ArrayList<>();
            realTimeInfoList.add(rt.get(0));
            // The reference value comes from the first sample and is never updated. A middle
            // sample is kept when it differs from it by at least minStep: 5 rpm for type 3, or 20
            // in rope speed for types 4 and 5. For example, with a first rpm of 60, a sample at 64
            // is dropped and one at 66 is kept.
            Float minValue = 0.0f;
            if (3 == type) {
                minValue =  rt.get(0).getRpm();
            } else {
                minValue =  rt.get(0).getRopeSpeed() * 1.0f;
            }
            int minStep = 5;
            if (3 != type) {
                minStep = 20;
            }
            for (int index = 1; index < rt.size() - 1; index++) {
                Float value = null;
                RealTimeInfo info = rt.get(index);
                if (3 == type) {
                    value =  info.getRpm();
                } else {
                    value =  info.getRopeSpeed() * 1.0f;
                }

                float step = Math.abs(minValue - value);
                if(step >= minStep) {
                    realTimeInfoList.add(rt.get(index));
                }
                // Whenever more than 100 samples are kept, the list is smoothed. For example, 101
                // samples form 21 groups and shrink to 80.
                if (realTimeInfoList.size() > 100) {
                    realTimeInfoList = smoothSegments(realTimeInfoList, type);
                }
            }
            realTimeInfoList.add(rt.get(rt.size() - 1));
            // The final pass always smooths, so the result may lack the first or last sample if
            // one of them lies closest to its group's mean.
            realTimeInfoList = smoothSegments(realTimeInfoList, type);
        }
        return realTimeInfoList;
    }

    /**
     * Needs an existing batch. Positive speeds join the total and count and may move the batch's
     * min and max speed; a stored min of 0 counts as unset. Returns total / count, or 0 if no
     * positive speed has been seen. For example, speeds 4, 6 and 0 give 10 / 2 = 5, because the
     * zero is not counted.
     */
    public final float recordSpeed(float speed) {
        float minSpeed = batchRealTimeInfo.getMinSpeed() == null ? 0 : batchRealTimeInfo.getMinSpeed();
        float maxSpeed = batchRealTimeInfo.getMaxSpeed() == null ? 0 : batchRealTimeInfo.getMaxSpeed();
        float avgSpeed = 0;
        if (speed > 0) {
            distance += speed;
            speedCount++;
            if (minSpeed > speed || 0 == minSpeed) {
                batchRealTimeInfo.setMinSpeed(speed);
            }
            if (speed > maxSpeed) {
                batchRealTimeInfo.setMaxSpeed(speed);
            }
            lastSpeed = speed;
        }
        if (speedCount > 0) {
            avgSpeed = distance / speedCount;
        }
        return avgSpeed;
    }

    public final void updateStatistics(boolean isEnded) {
        // The first call only creates the batch and returns without reading valueBean. Later calls
        // with isEnded true reset the batch's statistics and record nothing.
        if(batchRealTimeInfo == null) {
            batchRealTimeInfo = new BatchRealTimeInfo();
            return;
        }
        if(isEnded) {
            batchRealTimeInfo.resetStatisticData();
            return;
        }
        // average is read as the raw speed and maximum as the calorie value. Missing values count
        // as 0, and a missing pulse as -1, which skips the heart-rate update below.
        float rawSpeed = valueBean.average == null ? 0 : valueBean.average;
        Integer avgFrequency = valueBean.cadence;
        float calorie = valueBean.maximum == null ? 0 : valueBean.maximum;
        int heartRateValue = valueBean.getPulse() == null ? -1 : valueBean.getPulse();
        // For this device/motor type the speed is taken from the real-time records
        DeviceInfo currentDeviceInfo = null;
        BatchDeviceInfo batchDeviceInfo = SessionManager.getInstance(null).deviceManager.currentDevice;
        // useRealTime holds only for device type 3 with motor type 3. In that case the raw speed
        // is not recorded here, and the bicycle branch records the speed of its newly added sample
        // instead.
        boolean useRealTime = batchDeviceInfo != null
                && (currentDeviceInfo = batchDeviceInfo.deviceInfo).deviceType == 3
                && currentDeviceInfo.motorType == 3;
        float avgSpeed = 0;
        if(!useRealTime) avgSpeed = recordSpeed(rawSpeed);
        // A null stored max counts as -1, and a null or 0 min as unset, so the first positive
        // pulse sets both. avgHeartRate is the truncated mean of positive pulses, e.g. 120 and 131
        // give 125, or -1 before any pulse.
        int maxHeartRate = batchRealTimeInfo.getMaxHeartRate() == null ? -1 : batchRealTimeInfo.getMaxHeartRate();
        int minHeartRate = batchRealTimeInfo.getMinHeartRate() == null ? 0 : batchRealTimeInfo.getMinHeartRate();
        if (heartRateValue > 0) {
            heartRateSum += heartRateValue;
            heartRateCount++;
            if (heartRateValue > maxHeartRate) {
                batchRealTimeInfo.setMaxHeartRate(heartRateValue);
            }
            if (minHeartRate > heartRateValue || minHeartRate == 0) {
                batchRealTimeInfo.setMinHeartRate(heartRateValue);
            }
        }
        int avgHeartRate = heartRateCount > 0 ? (int)(heartRateSum / heartRateCount) : -1;

        // The branches are tested in order; a reading matching none of them only updates the speed
        // and heart-rate totals above.
        if (valueBean instanceof TreadmillDataBean) {
            // cadence is unboxed here and in the rope and puller branches, so it must be set for
            // those readings.
            int frequency = avgFrequency;
            TreadmillDataBean treadmillDataBean = (TreadmillDataBean) valueBean;
            Integer distance = treadmillDataBean.distance;
            int stepCount = treadmillDataBean.steps;
            boolean moveTag = false;
            float currentSpeed = distance;
            // incline still holds the previous reading's value here. When it changed, the last
            // input becomes the baseline and the component so far is banked. Trace: at incline 0
            // with distance 100 the component is 0. After the incline switches to 30, distance 110
            // gives 0 plus (110 − 100) × sin 30° = 5.
            if(previousIncline != incline) {
                previousValue = previousSpeed;
                moveTag = true;
            }
            previousSpeed = currentSpeed;
            previousIncline = incline;
            float speedValue = 0;
            if(previousValue == 0) {
                speedValue = lastComponent = inclineComponent(currentSpeed);
            } else {
                if(moveTag) {
                    accumulatedComponent += lastComponent;
                }
                lastComponent = inclineComponent(currentSpeed - previousValue);
                speedValue = accumulatedComponent + lastComponent;
            }

            // Negative inclines are left out of the sums and extremes and leave incline unchanged.
            // A stored min of -1 counts as unset, and the average uses integer division.
            int currentIncline = treadmillDataBean.incline == null ? 0 : treadmillDataBean.incline.intValue();
            int minIncline = batchRealTimeInfo.getMinIncline();
            int maxIncline = batchRealTimeInfo.getMaxIncline();
            if(currentIncline >= 0) {
                inclineSum += currentIncline;
                inclineCount++;
                if(minIncline > currentIncline
                        || -1 == minIncline) {
                    batchRealTimeInfo.setMinIncline(currentIncline);
                }
                if(currentIncline > maxIncline) {
                    batchRealTimeInfo.setMaxIncline(currentIncline);
                }
                incline = currentIncline;
            }
            int avgIncline = inclineCount > 0 ? (int)(inclineSum / inclineCount) : 0;

            batchRealTimeInfo.updateStatisticDataForTreadmill(distance.intValue(), stepCount, calorie, frequency, speedValue, avgSpeed, avgIncline, avgHeartRate);
            batchRealTimeInfo.addRealTimeInfoForTreadmill(lastSpeed, incline, heartRateValue, distance, frequency);


        } else if (valueBean instanceof ParsedValueBean) {
            int frequency = avgFrequency;
            // Rope readings pass lastSpeed truncated to int and the sensor value as the rope
            // speed, then get the batch's calorie total back in maximum.
            int ropeSpeed = ((ParsedValueBean) valueBean).sensorValue;
            batchRealTimeInfo.updateStatisticDataForRope((int) lastSpeed, ropeSpeed, frequency, avgSpeed, avgHeartRate);
            batchRealTimeInfo.addRealTimeInfoForRope(lastSpeed, heartRateValue, ropeSpeed, frequency);

            valueBean.maximum = batchRealTimeInfo.getCalorie();
        } else if (valueBean instanceof StatusBean) {
            // In status readings, maximum holds the distance, average the incline and ratio the
            // speed. With useRealTime, the incline and code are left out of the new sample.
            Float distance = valueBean.maximum;
            StatusBean statusBean = (StatusBean) valueBean;
            Float inclineValue = statusBean.average;
            float speed = statusBean.ratio;
            int resistanceLevel = statusBean.level;
            float burnedCalorie = 0;
            int time = 0;
            int avgPower = 0;
            float gRopeSpeed = 0;
            int count = 0;

            RealTimeInfo realTimeInfo = batchRealTimeInfo.addRealTimeInfoForBicycle(speed, useRealTime ? null : inclineValue, null, heartRateValue, resistanceLevel, useRealTime ? null : statusBean.code, avgFrequency != null ? Long.valueOf(avgFrequency.longValue()) : null, distance);
            // If the batch adds no sample, every output stays 0 and the values written back below
            // are zeros.
            if(realTimeInfo != null) {
                avgSpeed = useRealTime ? recordSpeed(realTimeInfo.getSpeed()) : avgSpeed;

                batchRealTimeInfo.updateStatisticDataForBicycle(avgSpeed, 0, avgHeartRate);
                burnedCalorie = batchRealTimeInfo.getCalorie();
                time = (int)batchRealTimeInfo.getTime();
                gRopeSpeed = realTimeInfo.getSpeed();
                count = (int)batchRealTimeInfo.getDistance();
                avgPower = batchRealTimeInfo.getPower();
            }

            // maximum becomes the calorie total and cadence the elapsed time. average gets the
            // sample's speed only when no incline was given. count and code take the batch's
            // distance and power only when the device supplied neither.
            valueBean.maximum = burnedCalorie;
            valueBean.cadence = time;
            if(inclineValue == null) {
                valueBean.average = gRopeSpeed;
            }
            if(statusBean.count == null) {
                statusBean.count = count;
            }
            if(statusBean.code == null) {
                statusBean.code = avgPower;
            }
        } else if (valueBean instanceof MetricsBean) {
            int frequency = avgFrequency;
            MetricsBean metricsBean = (MetricsBean) valueBean;
            RealTimeInfo addInfo = batchRealTimeInfo.addRealTimeInfoForPuller(lastSpeed,  heartRateValue, metricsBean.valueA, metricsBean.valueB, metricsBean.valueH);
            if(addInfo != null) {
                // The puller statistics update runs only when the batch accepted a new sample;
                // calorie, speed extremes, group number and total times are copied back either
                // way.
                int updateState = 0xa1;
                batchRealTimeInfo.updateStatisticDataForPuller((int)lastSpeed, frequency, avgSpeed, avgHeartRate, updateState);
            }
            float burnedCalorie = batchRealTimeInfo.getCalorie();
            // Min and max speed read as 0 until a positive speed has been recorded on the batch.
            metricsBean.maxSpeed = batchRealTimeInfo.getMaxSpeed() == null ? 0 : batchRealTimeInfo.getMaxSpeed().intValue();
            metricsBean.minSpeed = batchRealTimeInfo.getMinSpeed() == null ? 0 : batchRealTimeInfo.getMinSpeed().intValue();
            metricsBean.groupNum = batchRealTimeInfo.getGroupNum();
            metricsBean.valueG = batchRealTimeInfo.getInstanceTotalTimes();
            valueBean.maximum = burnedCalorie;
        }
    }
}
