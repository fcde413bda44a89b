/*
 * Runs a day-by-day fish growth simulation for one Scenario and writes summary results and chart
 * strings back onto it. The constructor only creates empty containers; the daily temperature table
 * and the per-temperature weight-range tables for SFR, FCR and mortality must be filled before
 * run. beforeRun is the overridable step called just ahead of calculate. calculate walks each day
 * from start to target date and queues that day's state as a DailyResult in dailyResults. The next
 * day starts from a copy whose weight is raised by that day's growth, and the finished queue is
 * then folded into three chart series.
 */
package gr.i2s.fishgrowth.Simulator;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Ordering;
import com.google.common.collect.RangeMap;
import com.google.common.primitives.Doubles;
import com.google.common.primitives.Longs;
import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;

import gr.i2s.fishgrowth.model.Fcr;
import gr.i2s.fishgrowth.model.Mortality;
import gr.i2s.fishgrowth.model.Scenario;
import gr.i2s.fishgrowth.model.Sfr;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class Executor {

	private static final Log LOG = LogFactoryUtil.getLog(Executor.class);

	/**
	 * Shared by DailyResult.toString and trace logging; the pattern gives year, month and day,
	 * then hour, minute, second and millisecond.
	 */
	protected static final SimpleDateFormat FULL_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd-Hms-S");

	/**
	 * One simulated day's state; every field is public and is set directly by calculate.
	 */
	class DailyResult {

		public DailyResult() {

		}

		/**
		 * Copies every field into new boxed objects so the copy can change without touching the
		 * source, which calculate has already queued. Every boxed field of the source must be
		 * non-null, or unboxing throws NullPointerException.
		 */
		public DailyResult(DailyResult aSource) {
			this();
			date.setTimeInMillis(aSource.date.getTimeInMillis());
			temperature = new Integer(aSource.temperature);
			mab = new Double(aSource.mab);
			fishCount = new Integer(aSource.fishCount);
			dead = new Integer(aSource.dead);
			deadBM = new Double(aSource.deadBM);
			food = new Double(aSource.food);
			growth = new Double(aSource.growth);
			fcr = new Double(aSource.fcr);
			sfr = new Double(aSource.sfr);
			fcrBiol = new Double(aSource.fcrBiol);
			fcrEcon = new Double(aSource.fcrEcon);
		}

		public String toString() {

			return MoreObjects.toStringHelper(this).add("date", FULL_DATE_FORMAT.format(date.getTime()))
					.add("temperature", temperature).add("mab", mab).add("fishcount", fishCount).add("dead", dead)
					.add("deadBM", deadBM).add("food", food).add("growth", growth).add("fcr", fcr).add("sfr", sfr)
					.add("fcrBiol", fcrBiol).add("fcrEcon", fcrEcon).toString();
		}

		/**
		 * Starts as the current time; calculate overwrites it with each day's local midnight.
		 */
		public Calendar date = Calendar.getInstance();
		public Integer temperature;
		/**
		 * Weight per fish for the day: the table lookups, food and dead biomass all use it, and
		 * the next day's copy adds growth to it.
		 */
		public Double mab;
		public Integer fishCount;
		public Integer dead;
		public Double deadBM;
		public Double food;
		public Double growth;

		/**
		 * fcr and sfr hold the table fractions times 100. fcrBiol and fcrEcon are cumulative
		 * ratios since the start date, and are 0.0 while the matching gain is not positive.
		 */
		public Double fcr;
		public Double sfr;
		public Double fcrBiol;
		public Double fcrEcon;
	}

	/**
	 * Sorts by temperature ascending, then by fromWeight descending within one temperature, e.g.
	 * (20, 5.0) before (20, 2.0) before (22, 1.0); the Sfr and Mortality orderings below use the
	 * same rule.
	 */
	protected Ordering<Fcr> fcrByTempWeight = new Ordering<Fcr>() {
		public int compareByTempWeight(Fcr left, Fcr right) {

			int comparison = Longs.compare(left.getTemperature(), right.getTemperature());
			if (0 == comparison)
				comparison = -1 * Doubles.compare(left.getFromWeight(), right.getFromWeight());
			return comparison;
		}

		@Override
		public int compare(Fcr aLeft, Fcr aRight) {

			return compareByTempWeight(aLeft, aRight);
		}
	};
	protected Ordering<Sfr> sfrByTempWeight = new Ordering<Sfr>() {
		public int compareByTempWeight(Sfr left, Sfr right) {

			int comparison = Longs.compare(left.getTemperature(), right.getTemperature());
			if (0 == comparison)
				comparison = -1 * Doubles.compare(left.getFromWeight(), right.getFromWeight());
			return comparison;
		}

		@Override
		public int compare(Sfr aLeft, Sfr aRight) {

			return compareByTempWeight(aLeft, aRight);
		}
	};
	protected Ordering<Mortality> mortalityByTempWeight = new Ordering<Mortality>() {
		public int compareByTempWeight(Mortality left, Mortality right) {

			int comparison = Longs.compare(left.getTemperature(), right.getTemperature());
			if (0 == comparison)
				comparison = -1 * Doubles.compare(left.getFromWeight(), right.getFromWeight());
			return comparison;
		}

		@Override
		public int compare(Mortality aLeft, Mortality aRight) {

			return compareByTempWeight(aLeft, aRight);
		}
	};

	/**
	 * Only allocates empty containers; the 24 slots of modelTemperature start as null.
	 */
	public Executor(Scenario scenario) {
		mScenario = scenario;

		fcrTable = new HashMap<Integer, RangeMap<Double, Double>>();
		sfrTable = new HashMap<Integer, RangeMap<Double, Double>>();
		mortalityTable = new HashMap<Integer, RangeMap<Double, Double>>();
		temperatureTable = new HashMap<Long, Integer>();
		modelTemperature = new Integer[24];
		dailyResults = new LinkedList<DailyResult>();
	}

	/**
	 * The order is fixed: beforeRun, then calculate, then afterRun. Calling run again appends
	 * another full set of days to dailyResults, because the queue is never cleared.
	 */
	public void run() {
		beforeRun();
		calculate();
		afterRun();
	}

	/**
	 * Empty hook for subclasses, called just before the tables are read.
	 */
	protected void beforeRun() {

	}

	protected void afterRun() {

	}

	@Override
	public String toString() {

		return MoreObjects.toStringHelper(this).add("mScenario", mScenario).add("fcrTable", fcrTable)
				.add("sfrTable", sfrTable).add("mortalityTable", mortalityTable)
				.add("temperatureTable", temperatureTable)
				.add("modelTemperature", Arrays.deepToString(new Object[] { modelTemperature }))
				.add("dailyResults", Arrays.deepToString(new Object[] { dailyResults })).toString();
	}

	private void calculate() {
		long startTime = System.currentTimeMillis();

		// Both ends are moved to local midnight so each day's millis match the temperatureTable
		// keys exactly and the inclusive loop counts whole days.
		Calendar cal = Calendar.getInstance();
		cal.setTime(this.mScenario.getStartDate());
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Calendar calEnd = Calendar.getInstance();
		calEnd.setTime(this.mScenario.getTargetDate());
		calEnd.set(Calendar.HOUR_OF_DAY, 0);
		calEnd.set(Calendar.MINUTE, 0);
		calEnd.set(Calendar.SECOND, 0);
		calEnd.set(Calendar.MILLISECOND, 0);

		// Starting biomass is weight per fish times fish count, e.g. 10.0 × 1000 = 10000.0; every
		// later gain is measured against it.
		double startBM = (this.mScenario.getWeight() * this.mScenario.getFishNo());
		double resultsFeedConsumption = 0.0;
		double resultsDeadBM = 0.0;
		int resultsDeadNo = 0;

		if (LOG.isTraceEnabled())
			LOG.trace(String.format("temperatureTable %s", this.temperatureTable));
		if (LOG.isTraceEnabled())
			LOG.trace(String.format("sfrTable %s", this.sfrTable));
		if (LOG.isTraceEnabled())
			LOG.trace(String.format("fcrTable %s", this.fcrTable));

		// prevDay is the day being built. Only weight and fish count carry over from the scenario,
		// and the other fields are reset or recomputed on each pass.
		DailyResult prevDay = new DailyResult();
		prevDay.mab = this.mScenario.getWeight();
		prevDay.fishCount = this.mScenario.getFishNo();

		DailyResult curDay = null;
		// The target date is included, so a start and target on the same day give one pass. A
		// start after the target gives none, and the results then show the starting weight, zero
		// FCRs and zero mortality.
		while (cal.after(calEnd) == false) {
			if (LOG.isTraceEnabled())
				LOG.trace(String.format("on day [%s] as millis [%s]", Executor.FULL_DATE_FORMAT.format(cal.getTime()),
						cal.getTimeInMillis()));
			prevDay.date.setTimeInMillis(cal.getTimeInMillis());
			prevDay.dead = 0;
			prevDay.food = 0.0;
			prevDay.growth = 0.0;

			// Looked up by the day's midnight millis. A missing day, or a temperature or weight
			// with no table range, yields null, and the lookups below then throw
			// NullPointerException.
			Integer tempAtTheDay = this.temperatureTable.get(prevDay.date.getTimeInMillis());
			if (LOG.isTraceEnabled())
				LOG.trace(String.format("temperature %s", tempAtTheDay));
			if (LOG.isTraceEnabled())
				LOG.trace(String.format("sfr temperature [%s] selection %s", tempAtTheDay, this.sfrTable.get(tempAtTheDay)));
			prevDay.temperature = tempAtTheDay;
			Double sfrValue = this.sfrTable.get(tempAtTheDay).get(prevDay.mab);
			if (LOG.isTraceEnabled())
				LOG.trace(String.format("sfr on mab [%s] selection %s", prevDay.mab, sfrValue));
			if (LOG.isTraceEnabled())
				LOG.trace(String.format("fcr temperature [%s] selection %s", tempAtTheDay, this.fcrTable.get(tempAtTheDay)));
			// Stored as percent, while the raw fraction sfrValue is what enters the food formula.
			prevDay.sfr = sfrValue * 100;
			Double fcrValue = this.fcrTable.get(tempAtTheDay).get(prevDay.mab);
			if (LOG.isTraceEnabled())
				LOG.trace(String.format("fcr on mab [%s] selection %s", prevDay.mab, fcrValue));
			prevDay.fcr = fcrValue * 100;
			Double mortalityValue = this.mortalityTable.get(tempAtTheDay).get(prevDay.mab);
			// Deaths are truncated toward zero, so mortality 0.0015 on 1000 fish gives 1 death.
			// Deaths are removed before feeding, so food and growth use only the survivors.
			prevDay.dead = (int) (mortalityValue * prevDay.fishCount);
			prevDay.deadBM = prevDay.dead * prevDay.mab;
			resultsDeadNo += prevDay.dead;
			resultsDeadBM += prevDay.deadBM;
			prevDay.fishCount -= prevDay.dead;
			// Food is weight per fish × survivors × the SFR fraction, e.g. 10.0 × 999 × 0.02 =
			// 199.8, which is 0.2 per fish.
			prevDay.food = (prevDay.mab * prevDay.fishCount * sfrValue);
			resultsFeedConsumption += prevDay.food;
			// Growth divides feed per fish by the percent-scaled fcr: with fcrValue 0.015, 0.2 /
			// 1.5 ≈ 0.133 is added to the weight. A non-positive fcr gives no growth.
			double daily_feed_per_fish = prevDay.food / prevDay.fishCount;
			//FCR = feed per fish / weight gain per fish
			if (fcrValue > 0)
				prevDay.growth = (daily_feed_per_fish / (fcrValue * 100));
			else
				prevDay.growth = 0.0;
			if (LOG.isTraceEnabled())
				LOG.trace(String.format("adding daily [%s]", prevDay));
			
			// The running ratios use this day's pre-growth weight, its survivors and all feed up
			// to and including today.
			double resultsBmGain = (prevDay.mab * prevDay.fishCount) - startBM;
			prevDay.fcrEcon = (resultsBmGain > 0.0) ? (resultsFeedConsumption / resultsBmGain) : 0.0;
			double resultsBiolBmGain = resultsBmGain - resultsDeadBM;
			prevDay.fcrBiol = (resultsBiolBmGain > 0.0) ? (resultsFeedConsumption / resultsBiolBmGain) : 0.0;
			// prevDay itself is queued, which is why the next day works on a fresh copy instead of
			// changing this object further.
			this.dailyResults.add(prevDay);
			
			curDay = new DailyResult(prevDay);
			// Growth is applied only to the copy, so the queued record keeps the weight that day
			// started with.
			curDay.mab += prevDay.growth;
			if (LOG.isTraceEnabled())
				LOG.trace(String.format("prevDay [%s] curDay [%s]", prevDay, curDay));
			prevDay = curDay;
			curDay = null;

			cal.add(Calendar.DAY_OF_MONTH, 1);
		}

		if (LOG.isDebugEnabled())
			LOG.debug(String.format("final day [%s]", prevDay));
		if (LOG.isTraceEnabled())
			LOG.trace(String.format("detailed daily results [%s]", this.dailyResults));

		// The final weight includes the last day's growth, unlike the last queued record.
		double endBM = prevDay.mab * prevDay.fishCount;
		mScenario.setResultsWeight(prevDay.mab);
		double resultsBmGain = endBM - startBM;
		mScenario.setResultsEconFCR((resultsBmGain > 0.0) ? (resultsFeedConsumption / resultsBmGain) : 0.0);
		double resultsBiolBmGain = resultsBmGain - resultsDeadBM;
		mScenario.setResultsBiolFCR((resultsBiolBmGain > 0.0) ? (resultsFeedConsumption / resultsBiolBmGain) : 0.0);
		// Percent of the initial count, so 12 dead out of 1000 gives 1.2.
		mScenario.setResultsMortality(100 * (resultsDeadNo / (double) this.mScenario.getFishNo()));

		// Chart rows are one weight row per day, one FCR row for each day with fcrBiol above zero,
		// and one feed row per calendar month.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");

		String gviz_chart_data_mab = new String();
		String gviz_chart_data_fcr = new String();
		String gviz_chart_data_food = new String();
		String gviz_data_mab = "{c:[{v: '%s'}, {v: %.2f}]},";
		String gviz_data_fcr = "{c:[{v: '%s'}, {v: %.2f}, {v: %.2f}]},";
		String gviz_data_food = "{c:[{v: '%s-%s'}, {v: %.2f}]},";
		int prevFeedMonth = -1;
		int prevFeedYear = -1;
		double prevFeedValue = 0.0;
		for (DailyResult daily : this.dailyResults) {
			String date = sdf.format(daily.date.getTime());
			gviz_chart_data_mab += String.format(gviz_data_mab, date, daily.mab);
			if (daily.fcrBiol > 0.0)
				gviz_chart_data_fcr += String.format(gviz_data_fcr, date, daily.fcrBiol, daily.fcrEcon);
			// A change of month or year closes the previous month's row. The first day always
			// triggers this, because both trackers start at -1, but nothing is emitted then since
			// the total is still 0.0. Months print 1-based and totals are divided by 1000, so
			// 2500.0 of feed in month index 0 gives label month 1 and value 2.50.
			if (prevFeedMonth != daily.date.get(Calendar.MONTH) || prevFeedYear != daily.date.get(Calendar.YEAR)) {
				if (prevFeedValue > 0.0)
					gviz_chart_data_food += String.format(gviz_data_food, prevFeedMonth + 1, prevFeedYear, prevFeedValue / 1000);
				prevFeedValue = 0.0;
				prevFeedMonth = daily.date.get(Calendar.MONTH);
				prevFeedYear = daily.date.get(Calendar.YEAR);
			}
			prevFeedValue += daily.food;
		}
		// Flushes the last month, which no later change of month closes.
		if (prevFeedValue > 0.0)
			gviz_chart_data_food += String.format(gviz_data_food, prevFeedMonth + 1, prevFeedYear, prevFeedValue / 1000);
		// Joined in weight, FCR, feed order with gri2sbbridge between them; an empty series still
		// keeps its separators.
		this.mScenario.setResultsGraphData(gviz_chart_data_mab + "gri2sbbridge" + gviz_chart_data_fcr + "gri2sbbridge" + gviz_chart_data_food);

		long totalRunTimeInMillis = System.currentTimeMillis() - startTime;

		if (LOG.isDebugEnabled())
			LOG.debug(String.format("actual run took [%s] ms", totalRunTimeInMillis));
		if (LOG.isDebugEnabled())
			LOG.debug(String.format("results [%s]", this.mScenario));
	}

	protected final Scenario mScenario;

	/**
	 * The outer key is temperature, and the inner RangeMap maps a weight range to the raw fraction
	 * for that temperature.
	 */
	protected final Map<Integer, RangeMap<Double, Double>> fcrTable;
	protected final Map<Integer, RangeMap<Double, Double>> sfrTable;
	protected final Map<Integer, RangeMap<Double, Double>> mortalityTable;

	/**
	 * Keyed by the local-midnight millis of each simulated day.
	 */
	protected final Map<Long, Integer> temperatureTable;
	protected final Integer[] modelTemperature;

	/**
	 * Filled in date order by calculate and read back in the same order to build the chart
	 * strings.
	 */
	protected final Queue<DailyResult> dailyResults;
}
