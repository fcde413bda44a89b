package gr.i2s.fishgrowth.Simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.Ordering;
import com.google.common.collect.Range;

import gr.i2s.fishgrowth.model.Fcr;
import gr.i2s.fishgrowth.model.Mortality;
import gr.i2s.fishgrowth.model.Scenario;
import gr.i2s.fishgrowth.model.Sfr;
import gr.i2s.fishgrowth.model.TableEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * Runs scenarios of 1000 fish of 10 g at 20 degrees. Expected figures are worked by hand: with SFR
 * 0.02, FCR 0.02 (×100 = 2) and mortality 0.001, day 1 loses 1 fish and feeds 10 × 999 × 0.02 =
 * 199.8, and each fish grows by 2% / 2 = 1% a day, so the stored weights are 10, 10.1 and 10.201
 * and the weight after three days is 10.30301.
 */
public class ExecutorTest {

	private static final Date DEC_30_2025 = new GregorianCalendar(2025, Calendar.DECEMBER, 30).getTime();
	private static final Date JAN_1_2026 = new GregorianCalendar(2026, Calendar.JANUARY, 1).getTime();
	private static final Date JAN_2_2026 = new GregorianCalendar(2026, Calendar.JANUARY, 2).getTime();

	@Test
	public void runSimulatesEachDayThroughTheTargetDate() {
		Scenario scenario = run(DEC_30_2025, JAN_1_2026, 0.02, 0.02, 0.001);

		double feed = 199.8 + 10.1 * 999 * 0.02 + 10.201 * 999 * 0.02;
		double gain = 10.30301 * 999 - 10 * 1000;
		assertEquals(10.30301, scenario.getResultsWeight(), 1e-9);
		assertEquals(feed / gain, scenario.getResultsEconFCR(), 1e-9);
		assertEquals(feed / (gain - 10), scenario.getResultsBiolFCR(), 1e-9);
		assertEquals(0.1, scenario.getResultsMortality(), 1e-9);

		// Afternoon dates run the same days, keyed at midnight.
		Scenario afternoon = run(new GregorianCalendar(2025, Calendar.DECEMBER, 30, 15, 30).getTime(), new GregorianCalendar(2026, Calendar.JANUARY, 1, 15, 30).getTime(), 0.02, 0.02, 0.001);
		assertEquals(scenario.getResultsGraphData(), afternoon.getResultsGraphData());
	}

	/**
	 * Day 1 has no FCR row, as its gain is negative. The feed series totals December (199.8 +
	 * 201.798) and January (203.81598) apart.
	 */
	@Test
	public void graphDataJoinsWeightFcrAndMonthlyFeedSeries() {
		Scenario scenario = run(DEC_30_2025, JAN_1_2026, 0.02, 0.02, 0.001);

		String[] series = scenario.getResultsGraphData().split("gri2sbbridge", -1);
		assertEquals(3, series.length);
		assertEquals("{c:[{v: '30/12/25'}, {v: 10.00}]},{c:[{v: '31/12/25'}, {v: 10.10}]},{c:[{v: '01/01/26'}, {v: 10.20}]},", series[0]);
		// 401.598 / 79.9 and / 89.9; 605.41398 / 180.799 and / 190.799
		assertEquals("{c:[{v: '31/12/25'}, {v: 5.03}, {v: 4.47}]},{c:[{v: '01/01/26'}, {v: 3.35}, {v: 3.17}]},", series[1]);
		assertEquals("{c:[{v: '12-2025'}, {v: 0.40}]},{c:[{v: '1-2026'}, {v: 0.20}]},", series[2]);
	}

	/**
	 * With FCR 0.1 (×100 = 10) fish grow 0.02 a day: on day 2 (10.02 × 999 - 10000 = 9.98 gained,
	 * less 10 dead) the economic FCR is positive but the biological one is not, so no row yet. Day 3
	 * has fed 600.5995992 for 29.99996 gained. The feed series splits at January's end.
	 */
	@Test
	public void graphDataWaitsForPositiveBiologicalFcrAndSplitsFeedAtAMonthEnd() {
		Scenario scenario = run(new GregorianCalendar(2026, Calendar.JANUARY, 30).getTime(), new GregorianCalendar(2026, Calendar.FEBRUARY, 1).getTime(), 0.02, 0.1, 0.001);

		String[] series = scenario.getResultsGraphData().split("gri2sbbridge", -1);
		assertEquals("{c:[{v: '01/02/26'}, {v: 30.03}, {v: 20.02}]},", series[1]);
		assertEquals("{c:[{v: '1-2026'}, {v: 0.40}]},{c:[{v: '2-2026'}, {v: 0.20}]},", series[2]);
	}

	@Test
	public void startAfterTargetSimulatesNoDay() {
		Scenario scenario = run(JAN_2_2026, JAN_1_2026, 0.02, 0.02, 0.001);

		assertEquals(10, scenario.getResultsWeight(), 0);
		assertEquals(0, scenario.getResultsEconFCR(), 0);
		assertEquals(0, scenario.getResultsBiolFCR(), 0);
		assertEquals(0, scenario.getResultsMortality(), 0);
		assertEquals("gri2sbbridgegri2sbbridge", scenario.getResultsGraphData());
	}

	@Test
	public void zeroFcrGivesNoGrowth() {
		Scenario scenario = run(DEC_30_2025, JAN_1_2026, 0.02, 0, 0);

		assertEquals(10, scenario.getResultsWeight(), 0);
		assertEquals(0, scenario.getResultsEconFCR(), 0);
		assertEquals(0, scenario.getResultsBiolFCR(), 0);
	}

	@Test
	public void orderingsSortByTemperatureThenHeaviestFirst() {
		Executor executor = new Executor(new Scenario());
		assertSorts(executor.fcrByTempWeight, new Fcr(), new Fcr(), new Fcr(), new Fcr());
		assertSorts(executor.sfrByTempWeight, new Sfr(), new Sfr(), new Sfr(), new Sfr());
		assertSorts(executor.mortalityByTempWeight, new Mortality(), new Mortality(), new Mortality(), new Mortality());
	}

	@Test
	public void runLogsDebugAndTraceLinesThroughJavaUtilLogging() {
		final List<LogRecord> records = new ArrayList<LogRecord>();
		Handler handler = new Handler() {
			@Override
			public void publish(LogRecord record) {
				records.add(record);
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		Logger logger = Logger.getLogger(Executor.class.getName());
		logger.setLevel(Level.FINEST);
		logger.addHandler(handler);
		try {
			run(DEC_30_2025, JAN_1_2026, 0.02, 0.02, 0.001);
		} finally {
			logger.removeHandler(handler);
			logger.setLevel(null);
		}

		StringBuilder lines = new StringBuilder();
		for (LogRecord record : records)
			lines.append(record.getLevel()).append(' ').append(record.getMessage()).append('\n');
		String log = lines.toString();
		assertTrue(log, log.contains("FINEST sfrTable {20={[0.0..+∞)=0.02}}\n"));
		assertTrue(log, log.contains("FINEST adding daily [DailyResult{date=20251230-000-0, temperature=20, mab=10.0, fishcount=999, dead=1, deadBM=10.0, food=199.8, growth=0.1, "
				+ "fcr=2.0, sfr=2.0, fcrBiol=null, fcrEcon=null}]\n"));
		assertTrue(log, log.contains("FINE final day [DailyResult{date=20260101-000-0, temperature=20, "));
		assertTrue(log, log.contains("FINE results [Scenario [id=0, userId=null, modelerId=0, "));
	}

	/**
	 * Rows at (20, 0), (20, 5), (10, 0) and (10, 5) must come back as (10, 5), (10, 0), (20, 5),
	 * (20, 0).
	 */
	@SafeVarargs
	private static <T extends TableEntity> void assertSorts(Ordering<T> ordering, T... rows) {
		int[][] temperatureAndWeight = { { 10, 5 }, { 10, 0 }, { 20, 5 }, { 20, 0 } };
		for (int i = 0; i < rows.length; i++) {
			rows[i].setTemperature(temperatureAndWeight[i][0]);
			rows[i].setFromWeight(temperatureAndWeight[i][1]);
		}
		assertEquals(Arrays.asList(rows), ordering.sortedCopy(Arrays.asList(rows[3], rows[2], rows[1], rows[0])));
	}

	/**
	 * Runs 1000 fish of 10 g from start through target at 20 degrees, each table holding one value
	 * for every weight. Days are keyed from the start date's midnight.
	 */
	private static Scenario run(Date start, Date target, final double sfr, final double fcr, final double mortality) {
		Scenario scenario = new Scenario();
		scenario.setStartDate(start);
		scenario.setTargetDate(target);
		scenario.setWeight(10);
		scenario.setFishNo(1000);
		new Executor(scenario) {
			@Override
			protected void beforeRun() {
				Calendar day = Calendar.getInstance();
				day.setTime(mScenario.getStartDate());
				day.set(Calendar.HOUR_OF_DAY, 0);
				day.set(Calendar.MINUTE, 0);
				for (; !day.getTime().after(mScenario.getTargetDate()); day.add(Calendar.DAY_OF_MONTH, 1))
					temperatureTable.put(day.getTimeInMillis(), 20);
				sfrTable.put(20, ImmutableRangeMap.of(Range.atLeast(0.0), sfr));
				fcrTable.put(20, ImmutableRangeMap.of(Range.atLeast(0.0), fcr));
				mortalityTable.put(20, ImmutableRangeMap.of(Range.atLeast(0.0), mortality));
			}
		}.run();
		return scenario;
	}
}
