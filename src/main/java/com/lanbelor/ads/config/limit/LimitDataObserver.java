/*
 * Turns each observed list into the limiter's limitRecords, treating a null list as empty.
 */
package com.lanbelor.ads.config.limit;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LimitDataObserver implements Observer {

    public final AdLimitManager limiter;

    public LimitDataObserver(AdLimitManager limiter){
        this.limiter = limiter;
    }

    @Override
    public final void onChanged(Object o) {
        List datas = (List) o;
        if (datas == null) {
            datas = new ArrayList();
        }

        // A fresh copy replaces the whole list, so readers still iterating the old list are
        // unaffected.
        limiter.limitRecords = new CopyOnWriteArrayList(datas);
    }
}
