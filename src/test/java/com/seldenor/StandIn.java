package com.seldenor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;
import com.seldenor.common.VersionControl;

import org.robolectric.RuntimeEnvironment;

import app.model.AssetBundle;
import app.prefs.PreferenceHelper;
import standin.Lists;
import standin.Member;
import standin.StandInServer;

/** The stand-in server (stubs/server) for one run: started on loopback, stopped at the end. */
public final class StandIn implements AutoCloseable {
    private final StandInServer server;

    private StandIn(StandInServer server) {
        this.server = server;
    }

    public static StandIn start() {
        // The graphics library looks up the NIO buffer classes once, on first use: here on the main
        // thread, before an image loader's thread does (it cannot find them there and aborts the JVM).
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        StandInServer.start();
        return new StandIn(StandInServer.get());
    }

    /** The first member of the server's data set. */
    public String anyMemberId() {
        return "M1000001";
    }

    public String memberName(String matriId) {
        return server.member(matriId).name;
    }

    /** The code in the last text message the server sent to the member (ID, or mobile number). */
    public String lastOtp(String member) {
        Member m = server.member(member);
        String sms = server.lastSms(m != null ? m.mobile : member);
        if (sms == null) throw new AssertionError("the server sent no code to " + member);
        Matcher code = Pattern.compile("[0-9]{4,6}").matcher(sms);
        if (!code.find()) throw new AssertionError("no code in: " + sms);
        return code.group();
    }

    public Member member(String matriId) {
        return server.member(matriId);
    }

    public StandInServer server() {
        return server;
    }

    /**
     * Points the app at a loopback port where nothing listens, as when the server can't be reached;
     * returns the address to point it back at.
     */
    public static String pointAtAClosedPort() throws java.io.IOException {
        String running = System.getProperty("seldenor.server");
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty("seldenor.server", "http://127.0.0.1:" + socket.getLocalPort());
        }
        return running;
    }

    /**
     * Logged in as the login leaves a member, without its screens: AppState holds the member, a
     * session of the stand-in's and the form lists the login saves. Tests that start from the
     * screen that opens their job begin here.
     */
    public void loginAs(String matriId) {
        Member m = server.member(matriId);
        AppState state = AppState.getInstance();
        state.logout = false;
        state.setAccessToken(server.session(matriId), 1);
        state.setMemberMatriID(m.matriId);
        state.setMemberName(m.name);
        state.setMemberGothra(m.details.getOrDefault("GOTHRAID", "0"));
        state.setMemberGender(m.gender.equals("MALE") ? "M" : "F");
        state.setMemberType(m.paid ? "P" : "F");
        state.setMemberTokenID(m.newToken());
        state.setencId(m.encId(), 1);
        state.CN = m.country;
        state.setPhotoDomain(server.baseUrl.substring("http://".length()));
        new PreferenceHelper().putValue("ipcountryname", m.country, 1);
        new PreferenceHelper("RememberPassword").putSecondaryValue("UserMatriId", com.seldenor.common.Constants.getEncryptText(m.matriId));
        // As in a new process: the id the app keeps once read (ConstantsNew) is read again from the login's.
        com.seldenor.common.ConstantsNew.Companion.setMatriId(null);
        new PreferenceHelper("RememberPassword").putSecondaryValue("User_Token", state.getMemberTokenID(), 1);
        AssetBundle lists = new Gson().fromJson(new Gson().toJson(Lists.bundle()), AssetBundle.class);
        VersionControl.saveNewVersionObjectsasJson(RuntimeEnvironment.getApplication(), lists);
    }

    @Override
    public void close() {
        StandInServer.stop();
    }
}
