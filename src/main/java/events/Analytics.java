package events;

import android.os.HandlerThread;
import android.os.Message;

import com.renrafen.lib.config.GlobalConfig;
import com.facebook.internal.j0_2;
import com.lanbelor.ads.config.db.AdsDatabase;

import ad.bidding.FacebookBidController;
import controller.AdController;
import dao.LimitPlatformDao;
import app.ads.callback.ExtensibleAd;
import adcore.AdControllerRegistry;
import util.AdUtils;

import java.util.ArrayList;
import java.util.List;

public final class Analytics {

    public static final Analytics INSTANCE = new Analytics();

    public final j0_2 handler;

    public final LimitPlatformDao eventDao;
    public List pendingEvents;
    /** Revenue of the impressions so far, oldest first; read under the Analytics lock. */
    public final List<AdValueRecord> revenueRecords = new ArrayList<>();
    public volatile boolean ready;
    /** Set (under the Analytics lock) by the SDK start, so the start message is sent once. */
    public boolean started;

    public Analytics() {
        pendingEvents = new ArrayList();
        eventDao = AdsDatabase.getInstance(GlobalConfig.getInstance().getGlobalContext()).getLimitPlatformDao();

        // Creates a new thread to handle analytics events
        HandlerThread thread = new HandlerThread("UAC3EventManager");
        thread.start();

        handler = new j0_2(this,thread.getLooper(), 4);
    }

    public final synchronized void enqueueEvent(AdControllerRegistry registry) {
        controller.ChainedAdController ad = registry.controller;
        if (ad instanceof ExtensibleAd ext) {
            double price = ((FacebookBidController)ext).getVirtualPrice();
            if (price > 0) {
                registry.ecpm = price;
            }
        }

        AdUtils.log("**********************************************************************************************************");
        Message message = handler.obtainMessage();
        message.what = 3;
        message.obj = registry;
        handler.sendMessage(message);
    }

    /** Called by the SDK start right after the start message: hands over what was held back before it. */
    public final void onStarted() {
        flushEvents();
    }

    public final synchronized void flushEvents() {
        handler.removeMessages(2);
        handler.sendEmptyMessage(2);
    }
}
