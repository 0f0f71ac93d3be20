/*
 * Holds the string fields of one product row. HomeListInfo is a mutable bean whose setters store
 * each field and whose getters return it unchanged. Every field is null until it is set.
 * RecommendInfo extends it with a person description, and SearchProductInfo extends that, so the
 * three list adapters read the same getters.
 */
package com.dortador.dortador.model;

/**
 * The home screen's list, as the server sends it. Each product row is a HomeListInfo.
 */
public class HomeList {

    /**
     * One product of the home list.
     */
    public static class HomeListInfo {
        private String advertising;
        /**
         * The address of the row's icon. An empty img makes the home row show the bundled home
         * drawable, as the adapter tests check; a real address is loaded as an image.
         */
        private String img;
        /**
         * Kept as text, such as "0.5%", and shown as given without any parsing; price and time are
         * text in the same way.
         */
        private String interestRate;
        private String people;
        private String price;
        private String status;
        private String time;
        private String title;
        /**
         * The page a tap on the row opens in CustomWebview; it is passed as the "url" extra, and
         * title is passed as "productName".
         */
        private String url;

        public String getAdvertising() {
            return advertising;
        }

        public void setAdvertising(String advertising) {
            this.advertising = advertising;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(String interestRate) {
            this.interestRate = interestRate;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
