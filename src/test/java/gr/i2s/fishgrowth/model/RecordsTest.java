/*
 * Checks the toString text of four record types and how each one includes its base class's part.
 * Site, ModelerFull and ScenarioFull print id and userId first, while the Fcr row prints userId
 * last. ModelerFull and ScenarioFull wrap their parent's whole bracketed text and add their own
 * fields after it.
 */
package gr.i2s.fishgrowth.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RecordsTest {

	@Test
	public void recordsDescribeThemselvesWithTheirBaseClassPart() {
		Site site = new Site();
		site.setId(1);
		site.setUserId("u");
		site.setPeriodJanA(12);
		site.setPeriodDecB(15);
		site.setRegionId(3);
		// Only the start and end are checked, because the twenty-four period fields in between
		// make a long string. Unset periods such as periodJanB read 0.
		assertTrue(site.toString(), site.toString().startsWith("Site [id=1, userId=u, periodJanA=12, periodJanB=0, "));
		assertTrue(site.toString(), site.toString().endsWith(", periodDecB=15, oxygenRatingId=0, currentRatingId=0, regionId=3]"));

		ModelerFull modeler = new ModelerFull();
		modeler.setId(2);
		modeler.setUserId("u");
		modeler.setComments("c");
		modeler.setSiteId(1);
		modeler.setSpeciesDesignation("s");
		assertEquals("ModelerFull [Modeler [id=2, userId=u, comments=c, speciesId=0, siteId=1, broodstockQualityId=0, broodstockGeneticImprovement=false, feedQualityId=0]"
				+ "speciesDesignation=s, siteDesignation=null, broodstockQualityDesignation=null, feedQualityDesignation=null]", modeler.toString());

		ScenarioFull scenario = new ScenarioFull();
		scenario.setId(3);
		scenario.setUserId("u");
		scenario.setModelerId(2);
		scenario.setWeight(10);
		scenario.setFishNo(1000);
		scenario.setResultsWeight(12.5);
		scenario.setModelerDesignation("m");
		// Unset dates print as null and unset results as 0.0, inside the nested Scenario text.
		assertEquals("ScenarioFull [Scenario [id=3, userId=u, modelerId=2, startDate=null, targetDate=null, weight=10.0, fishNo=1000, resultsWeight=12.5, resultsEconFCR=0.0, "
				+ "resultsBiolFCR=0.0, resultsMortality=0.0, resultsGraphData=null] modelerDesignation=m]", scenario.toString());

		Fcr fcr = new Fcr();
		fcr.setId(4);
		fcr.setTemperature(20);
		fcr.setFromWeight(5);
		fcr.setValue(0.02);
		fcr.setUserId("u");
		// The row prints under the TableEntity name rather than Fcr, so every table row type
		// shares one format.
		assertEquals("TableEntity [id=4, temperature=20, fromWeight=5.0, value=0.02, modelerId=0, index=0, userId=u]", fcr.toString());
	}
}
