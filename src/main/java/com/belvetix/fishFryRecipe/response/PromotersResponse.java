/*
 * Holds a response made of a message, an error string and a nested Ads object with several ad id
 * strings plus id, myapps_id and status. Each field is a String that its setter stores and its
 * getter returns, with no checks or conversion, and each toString prints all of its fields. Ads is
 * an inner, non-static class, so creating one by hand needs an enclosing PromotersResponse
 * instance.
 */
package com.belvetix.fishFryRecipe.response;

public class PromotersResponse{



    private String message;

    private String error;

    /**
     * Null until setAds is called; toString then prints "null" for it.
     */
    private Ads ads;

    public String getMessage ()
    {
        return message;
    }

    public void setMessage (String message)
    {
        this.message = message;
    }

    public String getError ()
    {
        return error;
    }

    public void setError (String error)
    {
        this.error = error;
    }

    public Ads getAds ()
    {
        return ads;
    }

    public void setAds (Ads ads)
    {
        this.ads = ads;
    }

    @Override
    public String toString()
    {
        // Null fields print as "null", and the nested Ads prints through its own toString.
        return "ClassPojo [message = "+message+", error = "+error+", ads = "+ads+"]";
    }

    /**
     * Being non-static, each Ads instance holds a reference to the PromotersResponse that created
     * it.
     */
    public class Ads
    {
        private String admob_native_ad_id;

        private String admob_video_ad_id;

        private String startapp_ad_id;

        private String id;

        private String myapps_id;

        private String status;

        private String admob_full_ad_id;

        private String admob_banner_ad_id;

        /**
         * These accessors pass values straight through with no validation or trimming.
         */
        public String getStartapp_ad_id() {
            return startapp_ad_id;
        }

        public void setStartapp_ad_id(String startapp_ad_id) {
            this.startapp_ad_id = startapp_ad_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAdmob_native_ad_id ()
        {
            return admob_native_ad_id;
        }

        public void setAdmob_native_ad_id (String admob_native_ad_id)
        {
            this.admob_native_ad_id = admob_native_ad_id;
        }

        public String getMyapps_id ()
        {
            return myapps_id;
        }

        public void setMyapps_id (String myapps_id)
        {
            this.myapps_id = myapps_id;
        }

        public String getStatus ()
        {
            return status;
        }

        public void setStatus (String status)
        {
            this.status = status;
        }

        public String getAdmob_full_ad_id ()
        {
            return admob_full_ad_id;
        }

        public void setAdmob_full_ad_id (String admob_full_ad_id)
        {
            this.admob_full_ad_id = admob_full_ad_id;
        }

        public String getAdmob_banner_ad_id ()
        {
            return admob_banner_ad_id;
        }

        public void setAdmob_banner_ad_id (String admob_banner_ad_id)
        {
            this.admob_banner_ad_id = admob_banner_ad_id;
        }

        public String getAdmob_video_ad_id ()
        {
            return admob_video_ad_id;
        }

        public void setAdmob_video_ad_id (String admob_video_ad_id)
        {
            this.admob_video_ad_id = admob_video_ad_id;
        }

        @Override
        public String toString()
        {
            // Prints all eight fields once each, in an order that differs from their declaration.
            return "ClassPojo [startapp_ad_id = "+startapp_ad_id+", id = "+id+", admob_native_ad_id = "+admob_native_ad_id+", myapps_id = "+myapps_id+", status = "+status+", admob_full_ad_id = "+admob_full_ad_id+", admob_banner_ad_id = "+admob_banner_ad_id+", admob_video_ad_id = "+admob_video_ad_id+"]";
        }
    }
}
