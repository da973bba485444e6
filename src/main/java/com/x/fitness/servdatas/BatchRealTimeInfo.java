/*
 * Accumulates one workout session's samples and running totals for four kinds of equipment:
 * bicycle, puller, rope and treadmill. Each addRealTimeInfoFor method builds a RealTimeInfo
 * sample, appends it to infoList and updates shared counters such as duration, distance, power and
 * group counts. Each updateStatisticDataFor method stores averages reported by the device, and the
 * rope and puller versions also recompute calorie. oldTime is shared state: a value of 0 means not
 * started, otherwise it holds the last sample time, and the rope calorie path reuses it for the
 * last duration. resetRealTimeInfo and resetStatisticData split clearing between samples and
 * totals.
 */
package com.x.fitness.servdatas;

import androidx.annotation.Nullable;

import app.bluetooth.callback.SessionManager;
import app.table.OffsetTable;

import java.util.ArrayList;
import java.util.List;

public class BatchRealTimeInfo {
	/**
	 * Session start in epoch milliseconds. The bicycle path moves it forward to now while cadence
	 * is still zero, so idle time before pedaling is not counted.
	 */
	private long startTime;
	/**
	 * Timestamp in milliseconds of the last accepted sample, with 0 meaning no sample yet. The
	 * rope calorie calculation stores its last duration here instead.
	 */
	private long oldTime = 0;

	/**
	 * Minimum spacing in seconds between treadmill samples. With the default 5, a sample arriving
	 * less than 5000 ms after the previous one is dropped.
	 */
	private int gap = 5;
	/**
	 * Sub-second remainder carried between samples, so that whole seconds are added to duration
	 * without losing milliseconds. It is set to 0 when the first bicycle or puller sample anchors
	 * the clock.
	 */
	private Long millSec;
	private long duration;
	private float altitude;
	private float distance;
	private float calorie;// 卡路里
	private float averSpeed;// 平均速度
	/**
	 * Previous rope speed, compared with the next speed by both calorie calculations.
	 */
	private int lastRopeSpeed;// 跳绳上次转速
	private int steps;// 步数
	private Integer averIncline;// 平均坡度
	private Integer averHeartRate;// 平均心率
	private Integer power;// 功率
	private Integer avgPower;// 平均功率
	/**
	 * Calories banked for each whole minute already crossed in the rope calculation; the current
	 * partial minute is added on top each time.
	 */
	private float lastMinuteEnergy;// 上一分钟做功量
	/**
	 * Running sum of bicycle power values; together with powerCount it gives avgPower.
	 */
	private Integer totalPower;
	private Integer powerCount;
	/**
	 * Bicycle revolutions accumulated from cadence. The puller path stores the previous isInit
	 * flag here instead.
	 */
	private float circleCount;// 圈数
	private Integer number;// 个数
	private Integer successRate;// 完成率
	private Integer totalKg;
	private Integer groupNum;
	/**
	 * Rep counts of finished puller groups. The list is created on first use and set back to null
	 * by a statistics reset.
	 */
	private List<Integer> groupTimesList;
	/**
	 * Reps reported for the group in progress, banked into number when the next group starts.
	 */
	private Integer lastTimesForGroup;// 一组的个数
	/**
	 * Live rep total: the banked reps of finished groups plus the current group's count.
	 */
	private Integer instanceTotalTimes;// 当前实例总的个数
	// 最大值(用于显示)
	private Integer maxHeartRate = 0, minHeartRate = 0;
	private Float maxSpeed = 0f, minSpeed = 0f;
	private Integer maxIncline = 0, minIncline = 0;
	private Integer maxPower;
	// 拉力器
	private Integer maxKg;
	private Integer maxValidKg;

	//临时的缓存数据
	private final List<Float> paceList;
	private final List<RealTimeInfo> infoList;

	private static final float CALORIE_FACTOR= 0.0002389f;
	/**
	 * Equals 0.12 times pi, the circumference for the same 0.06 radius used by PULLER_AREA.
	 */
	private static final double PULLER_CIRCUMFERENCE = 0.376991110004367;// 拉力绳周长(m)
	/**
	 * Pi times 0.06 squared, about 0.01131.
	 */
	private static final double PULLER_AREA = Math.pow(0.06f, 2) * Math.PI;

	/**
	 * The reset zeroes startTime, so it has to run before startTime is set to now.
	 */
	public BatchRealTimeInfo(){
		paceList = new ArrayList<>();
		infoList = new ArrayList<>();

		resetAllInfos();
		this.startTime = System.currentTimeMillis();
	}

	/**
	 * Called only when a new puller group begins, after groupNum has been incremented.
	 */
	private void addTimesForLastGroup(){
		if(groupTimesList == null){
			groupTimesList = new ArrayList<>();
		}
		groupTimesList.add(lastTimesForGroup);
	}

	/**
	 * 计算拉力的卡路里
	 */
	private void calculateCalForPuller(int ropeSpeed, float time, int preCal){
		// A non-positive time would divide by zero in the energy step.
		if(time <= 0){
			return;
		}
		// Force scales with the change in rope speed since the previous call, not with the speed
		// itself, so a steady speed adds no calorie. Example: preCal 10 and a change from 0 to 30
		// give 10 × 0.01131 × π × 30 ≈ 10.66. With time 60 the energy is 0.1421 × 10.66 × 1000 /
		// 60 / 60 ≈ 0.421, which adds about 0.0001 to calorie.
		double pullerForce = preCal * PULLER_AREA * Math.PI * Math.abs(ropeSpeed - lastRopeSpeed);
		double energyUnit = Math.pow(PULLER_CIRCUMFERENCE, 2) * pullerForce * 1000 / 60.0 / time;
		lastRopeSpeed = ropeSpeed;
		calorie += energyUnit * CALORIE_FACTOR;
	}

	/**
	 * 计算跳绳的卡路里
	 */
	private void calculateCalWithSpeed(int ropeSpeed, long time){
		// prevTime keeps the previous duration for the minute count below, because oldTime is
		// overwritten next. A repeated or zero time returns early, so duplicate updates add
		// nothing.
		long prevTime = oldTime;
		if(oldTime == time || time == 0){
			return;
		}else{
			oldTime = time;
		}
		// Zero speed is skipped only when the previous speed was also zero; the first zero after
		// movement still runs once and records the stop.
		if(ropeSpeed <= 0 && lastRopeSpeed <= 0){
			return;
		}
		lastRopeSpeed = ropeSpeed;
		// Intensity factor by rope speed: 8.8 below 100, 11.8 from 100 to 119, and 12.3 from 120
		// up.
		float M = 8.8F;
		if(ropeSpeed >= 100 && ropeSpeed < 120){
			M = 11.8F;
		}else if(ropeSpeed >= 120){
			M = 12.3F;
		}
		// Weight defaults to 60 when no user weight is known; a known weight is halved.
		float weight = 60;
		UserInfo ui = SessionManager.getInstance(null).userInfo;
		if(ui != null && ui.getWeight() > 0){
			weight = ui.getWeight() / 2f;
		}
		// This local shadows the field and holds calories per minute. Example: weight 60 at speed
		// 110 gives 60 × 11.8 × 3.5 / 200 = 12.39.
		float calorie = weight * M * 3.5f / 200f;

		// time is treated as seconds. Going from 50 to 65 crosses one minute, so lastMinuteEnergy
		// gains 12.39 and calorie becomes 12.39 + 12.39 × 5 / 60 ≈ 13.42. Each crossed minute is
		// charged at the current speed's rate.
		long curSecond = time % 60;
		long crossedMinutes = time / 60 - prevTime / 60;
		if(crossedMinutes > 0){
			lastMinuteEnergy += calorie * crossedMinutes;
		}
		this.calorie = lastMinuteEnergy + calorie * curSecond / 60f;
	}

	/**
	 * 重置所有值
	 */
	private void resetAllInfos() {
		resetRealTimeInfo();
		resetStatisticData();
	}

	/**
	 * Banks the group in progress. It appends only while fewer counts than groupNum are stored, so
	 * a second call adds nothing. For example, groupNum 3 with two stored counts appends the third
	 * and adds it to number.
	 */
	public void addLastGroupDataIfNeed() {
		if(groupTimesList == null){
			groupTimesList = new ArrayList<>();
		}
		if(groupTimesList.size() < groupNum){
			groupTimesList.add(lastTimesForGroup);
			this.number += lastTimesForGroup;
		}
	}

	/**
	 * 添加室内自行车数据点
	 */
	public RealTimeInfo addRealTimeInfoForBicycle(float averSpeed, @Nullable Float speed, @Nullable Integer rate, Integer incline, int level, @Nullable Integer power, @Nullable Long duration, @Nullable Float calorie) {
		// On the first sample, zero cadence pushes startTime to now and returns null. Any other
		// cadence anchors the clock at startTime, so the time since start is counted.
		long nowTime = System.currentTimeMillis();
		if(oldTime == 0){
			if(averSpeed <= 0){
				startTime = nowTime;
				return null;
			}else{
				this.oldTime = this.startTime;
				this.millSec = 0L;
			}
		}
		//处理时间
		long gap = nowTime - oldTime;
		//时间
		if(duration == null){
			// Without a device duration, elapsed milliseconds accumulate with carry: millSec 700
			// plus a 1500 ms gap gives 2200, which adds 2 seconds and leaves 200.
			this.millSec += gap;
			this.duration += this.millSec / 1000;
			this.millSec %= 1000;
			duration = this.duration;
		}else{
			this.duration = duration;
		}
		//距离
		distance = (this.circleCount += (gap * averSpeed / 60000f)) * 6.22222222f;
		// The line above turns cadence into revolutions as gap × rpm / 60000 and scales the total
		// by 6.2222. For example, 60 rpm for 1000 ms adds one revolution, or 6.22 of distance. A
		// missing speed is estimated as 22.4 × rpm / 60, which is 22.4 at 60 rpm.
		if(speed == null){
			speed = 22.4f * averSpeed / 60f;
		}
		// A non-positive incline is stored as null in the sample.
		if(incline <= 0){
			incline = null;
		}
		//计算功率
		if(power == null){
			// Without a device power value, power is looked up from cadence and resistance level.
			this.power = calculatePowerWithRpm(averSpeed, level);
		}else{
			this.power = power;
		}
		//计算平均功率
		this.totalPower += this.power;
		// Average power is the truncated mean over all bicycle samples; for example, 90, 100 and
		// 105 give 98.
		this.powerCount++;
		if(this.maxPower < this.power){
			this.maxPower = this.power;
		}
		if(this.powerCount > 0 && this.totalPower > 0){
			this.avgPower = (int) (this.totalPower * 1f / this.powerCount);
		}
		//卡路里
		if(calorie != null){
			// A device calorie value wins. Otherwise calorie is avgPower × seconds / 1000, so an
			// average of 100 over 600 s gives 60.
			this.calorie = calorie;
		}else{
			this.calorie = this.avgPower * this.duration / 1000f;
		}
		// Distance is truncated to an int in the sample.
		RealTimeInfo info = new RealTimeInfo(speed, rate, incline, duration, (int) distance, this.power, level, averSpeed);
		this.infoList.add(info);
		this.oldTime = nowTime;

		return info;
	}

	/**
	 * 添加拉力器数据点
	 * 次数和组数处理
	 */
	public RealTimeInfo addRealTimeInfoForPuller(float speed, Integer rate, int isInit, int times, Integer kg) {
		// The first sample anchors the clock at startTime; duration then accumulates with the same
		// millisecond carry as the bicycle path.
		long nowTime = System.currentTimeMillis();
		if(oldTime == 0){
			this.oldTime = this.startTime;
			this.millSec = 0L;
		}
		//时间
		long gap = nowTime - oldTime;
		this.millSec += gap;
		this.duration += this.millSec / 1000;
		this.millSec %= 1000;
		//组数
		if((circleCount > 1 || (kg != null && kg >= 6000)) && isInit == 1){
			// The condition above starts a new group when isInit is 1 and either the previous
			// isInit, held in circleCount, was above 1 or kg reaches 6000. The finished group's
			// reps are added to number, and also appended to groupTimesList from the second group
			// on when nonzero.
			this.groupNum++;
			if(this.groupNum > 1 && lastTimesForGroup > 0){
				addTimesForLastGroup();
			}
			this.number += lastTimesForGroup;
		}
		//个数
		this.instanceTotalTimes = number + times;
		//组数至少为1
		if(this.groupNum == 0){
			this.groupNum = 1;
		}
		this.circleCount = isInit;
		// circleCount and lastTimesForGroup now describe this sample for the next call.
		// instanceTotalTimes above is banked reps plus this group's count, for example 10 + 4 =
		// 14.
		this.lastTimesForGroup = times;
		if(isInit == 1){
			// A group start clears lastRopeSpeed, so the next puller calorie step takes the full
			// speed as its change.
			this.lastRopeSpeed = 0;
		}
		if(rate <= 0){
			rate = null;
		}
		// Speed is truncated to an int.
		RealTimeInfo info = new RealTimeInfo((int) speed, instanceTotalTimes, rate, this.duration);
		this.infoList.add(info);
		this.oldTime = nowTime;
		return info;
	}

	/**
	 * 添加跳绳数据点
	 */
	public RealTimeInfo addRealTimeInfoForRope(float speed, Integer rate, int number, int duration) {
		// number never decreases here, though the sample records the count as given. This path
		// leaves oldTime to the rope calorie calculation.
		this.number = Math.max(number, this.number);
		speed = speed <= 0 ? 0 : speed;
		if(rate <= 0){
			rate = null;
		}
		RealTimeInfo info = new RealTimeInfo((int) speed, number, rate, (long) duration);
		this.infoList.add(info);
		return info;
	}

	/**
	 * 添加跑步机数据点
	 */
	public RealTimeInfo addRealTimeInfoForTreadmill(float speed, int incline, Integer rate, int count, int calorie) {
		long nowTime = System.currentTimeMillis();
		// Samples are dropped until gap seconds have passed since the last one, while a sample is
		// always kept when the list is empty. With gap 5, a sample arriving 3000 ms after the last
		// returns null.
		if(nowTime - oldTime < gap*1000 && infoList.size() > 0){
			return null;
		}
		speed = speed <= 0 ? 0 : speed;
		incline = incline <= 0 ? 0 : incline;
		if(rate <= 0){
			rate = null;
		}
		RealTimeInfo info = new RealTimeInfo(speed, incline, rate, (long) calorie, count);
		this.infoList.add(info);
		this.oldTime = nowTime;
		return info;
	}

	/**
	 * Reads power from OffsetTable, whose stepValues hold rpm steps and whose table has one row
	 * per level. Zero rpm gives 0. Any other rpm is clamped to between 10 and the last step, and
	 * level to between 1 and the row count.
	 */
	public int calculatePowerWithRpm(float rpm, int level) {
		if (rpm == 0) {
			return 0;
		}
		// 约束 rpm 不小于10且不超过最大转速
		int maxespeed = OffsetTable.stepValues[OffsetTable.stepValues.length - 1];
		rpm = Math.max(10, Math.min(rpm, maxespeed));

		// 约束 level 处于 1 到 powers.length 之间
		int maxlevel = OffsetTable.table.length;
		level = Math.max(1, Math.min(level, maxlevel));

		int leastIndex = 1;
		int upperIndex = 0;
		// Searches from index 1 for the first step above rpm, and an exact match returns the table
		// value directly. With ascending steps, an rpm equal to index 0 falls through to
		// interpolation and still yields that column's value.
		for (int i = leastIndex; i < OffsetTable.stepValues.length; i++) {
			upperIndex = i; // 未找到更大的转速时，上界为最后一个下标
			if(rpm < OffsetTable.stepValues[i]) {
				break; // 表示 找到,则跳出循环
			} else if(OffsetTable.stepValues[i] == rpm) {
				// 由于找到了已有值，因此不用计算
				return OffsetTable.table[level - 1][i];
			}
			// 否则，未找到,则继续循环
		}

		int leastPower = OffsetTable.table[level - 1][upperIndex - 1];
		int upperPower = OffsetTable.table[level - 1][upperIndex];
		// The step width is taken as a fixed 10. Example: steps 40 and 50 with powers 80 and 100
		// at rpm 43 give (43 − 40) × 20 / 10 + 80 = 86.
		return Math.round((rpm - OffsetTable.stepValues[upperIndex - 1]) * (upperPower - leastPower) / 10f + leastPower); // 在相邻两档之间线性插值
	}

	public float getAltitude() {
		return altitude;
	}

	public Integer getAverHeartRate() {
		return averHeartRate;
	}

	public Integer getAverIncline() {
		return averIncline;
	}

	public float getAverSpeed() {
		return averSpeed;
	}

	public Integer getAvgPower() {
		return avgPower;
	}

	public float getCalorie() {
		return calorie;
	}

	public float getDistance() {
		return distance;
	}

	public int getGap() {
		return gap;
	}

	public Integer getGroupNum() {
		return groupNum;
	}

	public List<Integer> getGroupTimesList() {
		return groupTimesList;
	}

	public Integer getInstanceTotalTimes() {
		return instanceTotalTimes;
	}

	public Integer getMaxHeartRate() {
		return maxHeartRate;
	}

	public Integer getMaxIncline() {
		return maxIncline;
	}

	public Integer getMaxKg() {
		return maxKg;
	}

	public Integer getMaxPower() {
		return maxPower;
	}

	public Float getMaxSpeed() {
		return maxSpeed;
	}

	public Integer getMaxValidKg() {
		return maxValidKg;
	}

	public Integer getMinHeartRate() {
		return minHeartRate;
	}

	public Integer getMinIncline() {
		return minIncline;
	}

	public Float getMinSpeed() {
		return minSpeed;
	}

	public Integer getNumber() {
		return number;
	}

	public long getOldTime() {
		return oldTime;
	}

	public Integer getPower() {
		return power;
	}

	/**
	 * Returns the field itself, so any change the caller makes to the list changes this session's
	 * samples.
	 */
	public List<RealTimeInfo> getRealTimeInfoArray() {
		return infoList;
	}

	public long getStartTime() {
		return startTime;
	}

	public int getSteps() {
		return steps;
	}

	public Integer getSuccessRate() {
		return successRate;
	}

	public long getTime() {
		return duration;
	}

	public Integer getTotalKg() {
		return totalKg;
	}

	/**
	 * Clears samples and zeroes oldTime and startTime, so the next bicycle or puller sample
	 * re-anchors the clock; totals are left as they are.
	 */
	public void resetRealTimeInfo(){
		infoList.clear();
		paceList.clear();
		oldTime = 0;
		startTime = 0;
	}

	/**
	 * power and groupTimesList go back to null; the list is recreated the next time a group is
	 * banked.
	 */
	public void resetStatisticData(){
		duration = 0;
		distance = 0;
		steps = 0;
		calorie = 0;
		altitude = 0;
		averSpeed = 0;
		averIncline = 0;
		averHeartRate = 0;
		power = null;
		avgPower = 0;
		totalPower = 0;
		powerCount = 0;
		lastMinuteEnergy = 0;

		lastRopeSpeed = 0;
		circleCount = 0;
		number = 0;
		successRate = 0;
		totalKg = 0;
		groupNum = 0;
		groupTimesList = null;
		lastTimesForGroup = 0;
		instanceTotalTimes = 0;

		maxHeartRate = minHeartRate = 0;
		maxSpeed = minSpeed = 0f;
		maxIncline = minIncline = 0;
		maxPower = maxKg = maxValidKg = 0;
	}
	public void setAltitude(float altitude) {
		this.altitude = altitude;
	}

	public void setAverHeartRate(Integer averHeartRate) {
		this.averHeartRate = averHeartRate;
	}

	public void setAverIncline(Integer averIncline) {
		this.averIncline = averIncline;
	}

	public void setAverSpeed(float averSpeed) {
		this.averSpeed = averSpeed;
	}

	public void setAvgPower(Integer avgPower) {
		this.avgPower = avgPower;
	}

	public void setCalorie(float calorie) {
		this.calorie = calorie;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	public void setGap(int gap) {
		this.gap = gap;
	}

	public void setGroupNum(Integer groupNum) {
		this.groupNum = groupNum;
	}

	public void setInstanceTotalTimes(Integer instanceTotalTimes) {
		this.instanceTotalTimes = instanceTotalTimes;
	}

	public void setMaxHeartRate(Integer maxHeartRate) {
		this.maxHeartRate = maxHeartRate;
	}

	public void setMaxIncline(Integer maxIncline) {
		this.maxIncline = maxIncline;
	}

	public void setMaxKg(Integer maxKg) {
		this.maxKg = maxKg;
	}

	public void setMaxPower(Integer maxPower) {
		this.maxPower = maxPower;
	}

	public void setMaxSpeed(Float maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public void setMaxValidKg(Integer maxValidKg) {
		this.maxValidKg = maxValidKg;
	}

	public void setMinHeartRate(Integer minHeartRate) {
		this.minHeartRate = minHeartRate;
	}

	public void setMinIncline(Integer minIncline) {
		this.minIncline = minIncline;
	}

	public void setMinSpeed(Float minSpeed) {
		this.minSpeed = minSpeed;
	}

	public void setNumber(Integer number) {
		this.number = number;
	}

	public void setOldTime(long oldTime) {
		this.oldTime = oldTime;
	}

	public void setPause() {
	}

	/**
	 * Copies the given samples into the owned list, then widens the max and min values from them.
	 * The extremes are not reset first, so they combine with earlier values.
	 */
	public void setRealTimeInfoArray(List<RealTimeInfo> realTimeInfoArray) {
		this.infoList.clear();
		if(realTimeInfoArray != null && realTimeInfoArray.size() > 0) {
			this.infoList.addAll(realTimeInfoArray);
		}
		if(realTimeInfoArray != null) {
			for (RealTimeInfo info : realTimeInfoArray) {
				Integer rate = info.getRate();
				Float speed = info.getSpeed();
				Integer incline = info.getIncline();
				if (rate != null && rate > maxHeartRate) {
					maxHeartRate = rate;
				}
				// A min of 0 means unset, so the first positive rate replaces it; min speed
				// follows the same rule.
				if (minHeartRate <= 0 && rate != null && rate > 0) {
					minHeartRate = rate;
				} else if (rate != null && rate < minHeartRate) {
					minHeartRate = rate;
				}
				if (speed != null && speed > maxSpeed) {
					maxSpeed = speed;
				}
				if (minSpeed <= 0 && speed != null && speed > 0) {
					minSpeed = speed;
				} else if (speed != null && speed < minSpeed) {
					minSpeed = speed;
				}
				if (incline != null && incline > maxIncline) {
					maxIncline = incline;
				}
				// minIncline has no unset rule, so from its starting 0 only a negative incline
				// lowers it.
				if (incline != null && incline < minIncline) {
					minIncline = incline;
				}
			}
		}
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public void setSuccessRate(Integer successRate) {
		this.successRate = successRate;
	}

	public void setTime(long duration) {
		this.duration = duration;
	}

	public void setTotalKg(Integer totalKg) {
		this.totalKg = totalKg;
	}

	/**
	 * Stores device averages only; calorie and distance come from the bicycle samples.
	 */
	public void updateStatisticDataForBicycle(float averSpeed, int averIncline, Integer aver) {
		this.averSpeed = averSpeed;//均值
		this.averIncline = averIncline;
		this.averHeartRate = aver;//均值

	}

	public void updateStatisticDataForPuller(int rpm, long duration, float averSpeed, Integer aver, int preCal) {
		this.averSpeed = averSpeed;//均值
		this.averHeartRate = aver;//均值
		// The duration is passed as the time divisor, so a zero duration adds no calorie.
		calculateCalForPuller(rpm, duration, preCal);
	}

	public void updateStatisticDataForRope(int rpm, int number, long duration, float averSpeed, Integer rate) {
		// number is overwritten here, unlike the max kept by the rope sample method; calorie is
		// then recomputed from rpm and the new duration.
		this.number = number;
		this.duration = duration;
		this.averSpeed = averSpeed;//均值
		this.averHeartRate = rate;//均值
		calculateCalWithSpeed(rpm, duration);
	}

	public void updateStatisticDataForTreadmill(float distance, int steps, float calorie, long duration, float altitude, float averSpeed, int averIncline, Integer aver) {
		// Takes every total from the device as reported, with nothing derived here.
		this.duration = duration;
		this.distance = distance;
		this.steps = steps;
		this.calorie = calorie;
		this.altitude = altitude;
		this.averSpeed = averSpeed;//均值
		this.averIncline = averIncline;
		this.averHeartRate = aver;//均值
	}
}
