import com.google.common.collect.Ordering;
import com.google.common.collect.Range;
import com.google.common.collect.RangeMap;
import com.google.common.collect.TreeRangeMap;

import gr.i2s.fishgrowth.Simulator.Executor;
import gr.i2s.fishgrowth.model.Fcr;
import gr.i2s.fishgrowth.model.Mortality;
import gr.i2s.fishgrowth.model.ScenarioFull;
import gr.i2s.fishgrowth.model.Sfr;
import gr.i2s.fishgrowth.model.Site;
import gr.i2s.fishgrowth.model.TableEntity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * A caller of the library: simulates three weeks of a site's fish across a month end and prints
 * the scenario with its results and chart data. See README.md for how to run it.
 */
public class SimulateScenario {

	public static void main(String[] args) {
		ScenarioFull scenario = new ScenarioFull();
		scenario.setModelerDesignation("Sea bream, site A");
		scenario.setStartDate(new GregorianCalendar(2026, Calendar.MARCH, 20).getTime());
		scenario.setTargetDate(new GregorianCalendar(2026, Calendar.APRIL, 10).getTime());
		scenario.setWeight(15);
		scenario.setFishNo(10000);

		Site site = new Site();
		site.setPeriodJanA(14); site.setPeriodJanB(14); site.setPeriodFebA(14); site.setPeriodFebB(14);
		site.setPeriodMarA(15); site.setPeriodMarB(16); site.setPeriodAprA(18); site.setPeriodAprB(18);
		site.setPeriodMayA(20); site.setPeriodMayB(20); site.setPeriodJunA(22); site.setPeriodJunB(22);
		site.setPeriodJulA(24); site.setPeriodJulB(24); site.setPeriodAugA(26); site.setPeriodAugB(26);
		site.setPeriodSepA(24); site.setPeriodSepB(24); site.setPeriodOctA(22); site.setPeriodOctB(20);
		site.setPeriodNovA(18); site.setPeriodNovB(16); site.setPeriodDecA(15); site.setPeriodDecB(15);

		new SiteExecutor(scenario, site).run();

		System.out.println(scenario);
		for (String series : scenario.getResultsGraphData().split("gri2sbbridge"))
			System.out.println(series);
	}

	static class SiteExecutor extends Executor {

		SiteExecutor(ScenarioFull scenario, Site site) {
			super(scenario);
			this.site = site;
		}

		@Override
		protected void beforeRun() {
			Integer[] periods = { site.getPeriodJanA(), site.getPeriodJanB(), site.getPeriodFebA(), site.getPeriodFebB(), site.getPeriodMarA(), site.getPeriodMarB(),
					site.getPeriodAprA(), site.getPeriodAprB(), site.getPeriodMayA(), site.getPeriodMayB(), site.getPeriodJunA(), site.getPeriodJunB(),
					site.getPeriodJulA(), site.getPeriodJulB(), site.getPeriodAugA(), site.getPeriodAugB(), site.getPeriodSepA(), site.getPeriodSepB(),
					site.getPeriodOctA(), site.getPeriodOctB(), site.getPeriodNovA(), site.getPeriodNovB(), site.getPeriodDecA(), site.getPeriodDecB() };
			System.arraycopy(periods, 0, modelTemperature, 0, periods.length);

			// Days are keyed as Executor keys them: the date with these time fields set to 0.
			Calendar day = Calendar.getInstance();
			day.setTime(mScenario.getStartDate());
			day.set(Calendar.HOUR_OF_DAY, 0);
			day.set(Calendar.MINUTE, 0);
			day.set(Calendar.SECOND, 0);
			day.set(Calendar.MILLISECOND, 0);
			while (!day.getTime().after(mScenario.getTargetDate())) {
				int half = day.get(Calendar.DAY_OF_MONTH) > 15 ? 1 : 0;
				temperatureTable.put(day.getTimeInMillis(), modelTemperature[2 * day.get(Calendar.MONTH) + half]);
				day.add(Calendar.DAY_OF_MONTH, 1);
			}

			// SFR and mortality are fractions per day; FCR is kept divided by 100 like SFR, as
			// Executor multiplies both by 100.
			fill(sfrTable, sfrByTempWeight, Arrays.asList(row(new Sfr(), 16, 0, 0.020), row(new Sfr(), 16, 20, 0.016),
					row(new Sfr(), 18, 0, 0.024), row(new Sfr(), 18, 20, 0.019)));
			fill(fcrTable, fcrByTempWeight, Arrays.asList(row(new Fcr(), 16, 0, 0.014), row(new Fcr(), 16, 20, 0.016),
					row(new Fcr(), 18, 0, 0.013), row(new Fcr(), 18, 20, 0.015)));
			fill(mortalityTable, mortalityByTempWeight, Arrays.asList(row(new Mortality(), 16, 0, 0.0005),
					row(new Mortality(), 16, 20, 0.0003), row(new Mortality(), 18, 0, 0.0004), row(new Mortality(), 18, 20, 0.0002)));
		}

		private final Site site;
	}

	static <T extends TableEntity> T row(T row, int temperature, double fromWeight, double value) {
		row.setTemperature(temperature);
		row.setFromWeight(fromWeight);
		row.setValue(value);
		return row;
	}

	/**
	 * Sorted by temperature, then heaviest first, each row covers its fromWeight up to the fromWeight
	 * of the row before it at the same temperature, and the heaviest row everything above.
	 */
	static <T extends TableEntity> void fill(Map<Integer, RangeMap<Double, Double>> table, Ordering<T> ordering, List<T> rows) {
		T heavier = null;
		for (T row : ordering.sortedCopy(rows)) {
			RangeMap<Double, Double> byWeight = table.get(row.getTemperature());
			if (byWeight == null)
				table.put(row.getTemperature(), byWeight = TreeRangeMap.create());
			boolean sameTemperature = heavier != null && heavier.getTemperature() == row.getTemperature();
			byWeight.put(sameTemperature ? Range.closedOpen(row.getFromWeight(), heavier.getFromWeight()) : Range.atLeast(row.getFromWeight()), row.getValue());
			heavier = row;
		}
	}
}
