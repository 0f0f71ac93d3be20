package com.dortador.dortador.model;

/**
 * One recommended product: the fields of a home row and the description of whom it suits.
 */
public class RecommendInfo extends HomeList.HomeListInfo {
    private String personDesc;

    public String getPersonDesc() {
        return personDesc;
    }

    public void setPersonDesc(String personDesc) {
        this.personDesc = personDesc;
    }
}
