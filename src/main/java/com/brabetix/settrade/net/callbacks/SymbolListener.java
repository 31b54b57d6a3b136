package com.brabetix.settrade.net.callbacks;

import com.brabetix.settrade.models.NewsItem2;
import com.brabetix.settrade.models.response.ConsensusResponse;

import java.util.List;

/**
 * Delivers a consensus response, a message string, or a list of news items.
 */
public interface SymbolListener extends BaseListener {
    void showSymbol(ConsensusResponse statusResponse);
    void showSymbolMessage(String message);
    void showSymbolList(List<NewsItem2> items);
}
