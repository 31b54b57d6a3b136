/*
 * Looks up a fixed web address by its display label. The constructor fills the table, and the
 * class keeps one eagerly created shared instance. getUrl is an exact-key lookup that returns null
 * for any label not in the table.
 */
package com.brabetix.settrade.models.launcher;

import java.util.HashMap;

public class ProductLinkProvider {
    private static ProductLinkProvider instance = new ProductLinkProvider();
    private HashMap<String, String> links = new HashMap<>();

    public ProductLinkProvider() {
        links = new HashMap<>();
        // Keys must match the caller's string exactly, including case, spacing and script; putting
        // an existing key again would replace its address.
        links.put("Sign up", "http://portal.tradeportal.example/registration/C01_RegistrationMember.jsp");
        links.put("#investnow Starter", "https://www.exchange.example/starter");
        links.put("www.brabetix.com", "http://www.tradeportal.example");
        links.put("www.set.or.th", "https://www.exchange.example");
        links.put("www.tfex.co.th", "http://www.futures.example");
        links.put("นักลงทุนมือใหม่", "http://www.tradeportal.example/C00_BeginnerRedirect.jsp?txtPage=beginnerZone/th/main.html");
        links.put("Video Center", "http://www.tradeportal.example/C00_BeginnerRedirect.jsp?txtPage=video/th/video_center.html");
        links.put("ห้องเรียนออนไลน์", "https://www.exchange.example/exchange/onlineseminar.do?language=th&country=TH");
        links.put("Settrade Facebook", "http://www.facebook.com/exampletradeportal");
        links.put("SET Facebook", "http://www.facebook.com/exampleexchange");
        links.put("SET YouTube", "http://www.youtube.com/user/exampleexchangeofficial");
        links.put("SET Line Official Account", "http://www.exchange.example/th/LINE.html");
        links.put("SET Live Chat", "https://secure.livechatinc.com/licence/LIVECHAT_LICENCE_ID/open_chat.cgi?email=");
        links.put("Stock Focus & Company Snapshot", "https://www.exchange.example/th/company/document/document_p1.html?application=true");
    }

    /**
     * The instance is created when the class loads, so this normally returns that same object; the
     * constructor is public, so separately built providers hold their own copy of the table.
     */
    public static ProductLinkProvider getInstance() {
        if (instance == null) {
            instance = new ProductLinkProvider();
        }
        return instance;
    }

    public String getUrl(String name) {
        return links.get(name);
    }
}
