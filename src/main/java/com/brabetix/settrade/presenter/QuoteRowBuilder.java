/*
 * Builds four fixed lists of labelled quote rows, six rows each, from a StockInfo's price info.
 * buildRowsA and buildRowsB format prices with the price pattern or settlement price pattern
 * carried in the price info, while buildRowsC and buildRowsD use formatValue. Volumes and open
 * interest go through formatWhole, and best bid and offer are copied as given. A null model gives
 * an empty list; a non-null model must carry price info, since every builder reads it directly.
 */
package com.brabetix.settrade.presenter;

import com.brabetix.settrade.models.AlertRule;
import com.brabetix.settrade.models.StockInfo;
import com.brabetix.settrade.util.NumberFormatter2;

import java.util.ArrayList;

/**
 * Holds no state; each builder returns a new list on every call.
 */
public class QuoteRowBuilder {

    /**
     * Rows, in order: open, high, total volume, prior settlement, best bid, ceiling. At each index
     * the row matches its counterpart in buildRowsB: open/average, high/low, total volume/open
     * interest, prior settle/settle, bid/offer, ceiling/floor.
     */
    public ArrayList<AlertRule> buildRowsA(StockInfo model) {
        if (model == null)
            return new ArrayList<AlertRule>();

        ArrayList<AlertRule> rows = new ArrayList<AlertRule>();

        // Both patterns are read up front: the settlement pattern formats only the prior
        // settlement row, the price pattern the other price rows.
        String settlePricePattern = model.getPriceInfo().getSettlementPricePattern();
        String pricePattern = model.getPriceInfo().getPricePattern();

        AlertRule rule1 = new AlertRule();
        rule1.setType(AlertRule.AlertType.OPEN);
        rule1.setName("Open");
        rule1.setValue(NumberFormatter2.formatWithPattern(pricePattern, model.getPriceInfo().getOpen()));
        rows.add(rule1);

        AlertRule rule2 = new AlertRule();
        rule2.setType(AlertRule.AlertType.HIGH);
        rule2.setName("High");
        rule2.setValue(NumberFormatter2.formatWithPattern(pricePattern, model.getPriceInfo().getHigh()));
        rows.add(rule2);

        AlertRule rule3 = new AlertRule();
        rule3.setType(AlertRule.AlertType.TOTAL);
        rule3.setName("Total Volume");
        rule3.setValue(NumberFormatter2.formatWhole(model.getPriceInfo().getVolume()));
        rows.add(rule3);

        AlertRule rule4 = new AlertRule();
        rule4.setType(AlertRule.AlertType.PSettlement);
        rule4.setName("Prior Settle");
        rule4.setValue(NumberFormatter2.formatWithPattern(settlePricePattern, model.getPriceInfo().getPrior_settlement_price()));
        rows.add(rule4);

        AlertRule rule5 = new AlertRule();
        rule5.setType(AlertRule.AlertType.BEST_BID);
        rule5.setName("Best Bid");
        // The bid price is stored as returned, with no formatting.
        rule5.setValue(model.getPriceInfo().getBid_price());
        rows.add(rule5);

        AlertRule rule6 = new AlertRule();
        rule6.setType(AlertRule.AlertType.CEILING);
        rule6.setName("Ceiling");
        rule6.setValue(NumberFormatter2.formatWithPattern(pricePattern, model.getPriceInfo().getCeiling()));
        rows.add(rule6);

        return rows;
    }

    /**
     * Rows, in order: average, low, open interest, settlement, best offer, floor.
     */
    public ArrayList<AlertRule> buildRowsB(StockInfo model) {
        if (model == null)
            return new ArrayList<AlertRule>();

        ArrayList<AlertRule> rows = new ArrayList<AlertRule>();

        // As in buildRowsA, the settlement pattern serves only the settle row and the price
        // pattern the rest.
        String settlePricePattern = model.getPriceInfo().getSettlementPricePattern();
        String pricePattern = model.getPriceInfo().getPricePattern();

        AlertRule rule1 = new AlertRule();
        rule1.setType(AlertRule.AlertType.AVERAGE);
        rule1.setName("Average");
        rule1.setValue(NumberFormatter2.formatWithPattern(pricePattern, model.getPriceInfo().getAverage()));
        rows.add(rule1);

        AlertRule rule2 = new AlertRule();
        rule2.setType(AlertRule.AlertType.LOW);
        rule2.setName("Low");
        rule2.setValue(NumberFormatter2.formatWithPattern(pricePattern, model.getPriceInfo().getLow()));
        rows.add(rule2);

        AlertRule rule3 = new AlertRule();
        rule3.setType(AlertRule.AlertType.OI);
        rule3.setName("OI");
        rule3.setValue(NumberFormatter2.formatWhole(model.getPriceInfo().getOpen_interest()));
        rows.add(rule3);

        AlertRule rule4 = new AlertRule();
        rule4.setType(AlertRule.AlertType.Settlement);
        rule4.setName("Settle");
        // A settlement price of exactly 0 shows as "-"; any other value, say 905.5, is formatted
        // with the settlement pattern.
        rule4.setValue(model.getPriceInfo().getSettlement_price() != 0 ?
                NumberFormatter2.formatWithPattern(settlePricePattern, model.getPriceInfo().getSettlement_price()) : "-");
        rows.add(rule4);

        AlertRule rule5 = new AlertRule();
        rule5.setType(AlertRule.AlertType.BEST_OFFER);
        rule5.setName("Best Offer");
        rule5.setValue(model.getPriceInfo().getOffer_price());
        rows.add(rule5);

        AlertRule rule6 = new AlertRule();
        rule6.setType(AlertRule.AlertType.FLOOR);
        rule6.setName("Floor");
        rule6.setValue(NumberFormatter2.formatWithPattern(pricePattern, model.getPriceInfo().getFloor()));
        rows.add(rule6);

        return rows;
    }

    /**
     * Rows, in order: prior, high, average, volume, best bid, ceiling, all prices through
     * formatValue with no pattern. Paired by index with buildRowsD.
     */
    public ArrayList<AlertRule> buildRowsC(StockInfo model) {
        if (model == null)
            return new ArrayList<AlertRule>();

        ArrayList<AlertRule> rows = new ArrayList<AlertRule>();

        AlertRule rule1 = new AlertRule();
        rule1.setType(AlertRule.AlertType.PRIOR);
        rule1.setName("Prior");
        rule1.setValue(NumberFormatter2.formatValue(model.getPriceInfo().getPrior()));
        rows.add(rule1);

        AlertRule rule2 = new AlertRule();
        rule2.setType(AlertRule.AlertType.HIGH);
        rule2.setName("High");
        rule2.setValue(NumberFormatter2.formatValue(model.getPriceInfo().getHigh()));
        rows.add(rule2);

        AlertRule rule3 = new AlertRule();
        rule3.setType(AlertRule.AlertType.AVERAGE);
        rule3.setName("Average");
        rule3.setValue(NumberFormatter2.formatValue(model.getPriceInfo().getAverage()));
        rows.add(rule3);

        AlertRule rule4 = new AlertRule();
        rule4.setType(AlertRule.AlertType.VOLUME);
        rule4.setName("Volume");
        // The volume is turned into its string form and parsed back as a Double before
        // formatWhole, so a volume of 1200 reaches the formatter as 1200.0.
        rule4.setValue(NumberFormatter2.formatWhole(Double.valueOf(model.getPriceInfo().getVolume() + "")));
        rows.add(rule4);

        AlertRule rule5 = new AlertRule();
        rule5.setType(AlertRule.AlertType.BEST_BID);
        rule5.setName("Best Bid");
        rule5.setValue(model.getPriceInfo().getBid_price());
        rows.add(rule5);

        AlertRule rule6 = new AlertRule();
        rule6.setType(AlertRule.AlertType.CEILING);
        rule6.setName("Ceiling");
        rule6.setValue(NumberFormatter2.formatValue(model.getPriceInfo().getCeiling()));
        rows.add(rule6);

        return rows;
    }

    /**
     * Rows, in order: open, low, an empty row, value in thousands, best offer, floor.
     */
    public ArrayList<AlertRule> buildRowsD(StockInfo model) {
        if (model == null)
            return new ArrayList<AlertRule>();

        ArrayList<AlertRule> rows = new ArrayList<AlertRule>();

        AlertRule rule1 = new AlertRule();
        rule1.setType(AlertRule.AlertType.OPEN);
        rule1.setName("Open");
        rule1.setValue(NumberFormatter2.formatValue(model.getPriceInfo().getOpen()));
        rows.add(rule1);

        AlertRule rule2 = new AlertRule();
        rule2.setType(AlertRule.AlertType.LOW);
        rule2.setName("Low");
        rule2.setValue(NumberFormatter2.formatValue(model.getPriceInfo().getLow()));
        rows.add(rule2);

        AlertRule rule3 = new AlertRule();
        // A NONE row with no name or value fills the third slot, opposite average in buildRowsC,
        // so both lists stay six rows long.
        rule3.setType(AlertRule.AlertType.NONE);
        rows.add(rule3);

        AlertRule rule4 = new AlertRule();
        rule4.setType(AlertRule.AlertType.VALUE_K);
        rule4.setName("Value (K)");
        // Value is divided by 1000.0 for the thousands label: 2,500,000 gives 2500.0 before
        // formatting.
        rule4.setValue(NumberFormatter2.formatValue(model.getPriceInfo().getValue() / 1000.0));
        rows.add(rule4);

        AlertRule rule5 = new AlertRule();
        rule5.setType(AlertRule.AlertType.BEST_OFFER);
        rule5.setName("Best Offer");
        rule5.setValue(model.getPriceInfo().getOffer_price());
        rows.add(rule5);

        AlertRule rule6 = new AlertRule();
        rule6.setType(AlertRule.AlertType.FLOOR);
        rule6.setName("Floor");
        rule6.setValue(NumberFormatter2.formatValue(model.getPriceInfo().getFloor()));
        rows.add(rule6);

        return rows;
    }
}
