package com.dortador.dortador.model;

/**
 * One product found by a search. It holds the same fields as a recommended product.
 */
public class SearchProductInfo extends RecommendInfo {
}
