package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.NewsItem2;
import com.brabetix.settrade.models.response.ConsensusResponse;

import java.util.List;

/**
 * Delivers a stock's consensus, the consensus read-me text, or a stock's research news items.
 */
public interface SymbolListener extends BaseListener {
    void showConsensus(ConsensusResponse consensusResponse);
    void showConsensusReadme(String readme);
    void showResearch(List<NewsItem2> items);
}
