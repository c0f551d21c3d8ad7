package com.seldenor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Member;
import standin.StandInServer;

/** The stand-in server (stubs/server) for one run: started on loopback, stopped at the end. */
final class StandIn implements AutoCloseable {
    private final StandInServer server;

    private StandIn(StandInServer server) {
        this.server = server;
    }

    static StandIn start() {
        StandInServer.start();
        return new StandIn(StandInServer.get());
    }

    /** The first member of the server's data set. */
    String anyMemberId() {
        return "M1000001";
    }

    String memberName(String matriId) {
        return server.member(matriId).name;
    }

    /** The code in the last text message the server sent to the member (ID, or mobile number). */
    String lastOtp(String member) {
        Member m = server.member(member);
        String sms = server.lastSms(m != null ? m.mobile : member);
        if (sms == null) throw new AssertionError("the server sent no code to " + member);
        Matcher code = Pattern.compile("[0-9]{4,6}").matcher(sms);
        if (!code.find()) throw new AssertionError("no code in: " + sms);
        return code.group();
    }

    @Override
    public void close() {
        StandInServer.stop();
    }
}
