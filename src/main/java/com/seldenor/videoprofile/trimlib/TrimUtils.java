package com.seldenor.videoprofile.trimlib;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.Log;

import i.f.a.d_2;
import i.f.a.g.a0;
import i.f.a.g.c0;
import i.f.a.g.d0;
import i.f.a.g.e0;
import i.f.a.g.f0;
import i.f.a.g.g0;
import i.f.a.g.h0;
import i.f.a.g.h_2;
import i.f.a.g.i_2;
import i.f.a.g.j_2;
import i.f.a.g.k_2;
import i.f.a.g.l_2;
import i.f.a.g.m_2;
import i.f.a.g.n_2;
import i.f.a.g.o_2;
import i.f.a.g.p_2;
import i.f.a.g.q_2;
import i.f.a.g.r_2;
import i.f.a.g.s_2;
import i.f.a.g.t_2;
import i.f.a.g.v_2;
import i.f.a.g.w;
import i.f.a.g.x;
import i.f.a.g.y;
import i.f.a.g.z;
import i.i.a.f_2;
import i.i.a.h.e_2;
import i.i.a.h.g_2;
import i.i.a.h.k.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;

import r.b.a.b_2;

public class TrimUtils {
    /**
     * Cuts src down to the samples between startMs and endMs and writes the result as a new file
     * in folder, named TRIMMED_ plus the current time to the second and the source extension. Two
     * calls in the same second get the same name, and the second call writes over the first file.
     */
    public static File trim(File src, File folder, double startMs, double endMs) throws IOException {

        f_2 mp4 = new f_2(src);
        d_2 mp4parser = new d_2(mp4);

        i.i.a.h.d_2 sourceMovie = new i.i.a.h.d_2();

        // Each track whose scheme is "cenc" or "cbc1" is wrapped differently from the others, and
        // the output builder only adds the extra encryption boxes for the first kind.
        for (f0 box : mp4parser.B().h(f0.class)) {
            y scheme = (y) i.i.a.j.f_2.a(box, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schm[0]");
            if (scheme != null && (scheme.r().equals("cenc") || scheme.r().equals("cbc1"))) {
                sourceMovie.a(new i.i.a.h.b_2(mp4.toString() + "[" + box.M().r() + "]", box));
            } else {
                sourceMovie.a(new e_2(mp4.toString() + "[" + box.M().r() + "]", box));
            }
        }

        r_2 mvhd = null;
        for (i.f.a.g.b_2 box : mp4parser.B().l()) {
            if (box instanceof r_2) {
                mvhd = (r_2) box;
                break;
            }
        }
        // Fails with NullPointerException when the source has no box of this type at the top
        // level, before any output file is created.
        Objects.requireNonNull(mvhd);
        i.i.a.g_2.a().b(r.a.b.a.b_2.b(r_2.u, mvhd, mvhd));
        sourceMovie.a = mvhd.J;

        // The original track list is kept and the movie's list is emptied, so that only the
        // cropped tracks added below make it into the output.
        List<g_2> tracks = sourceMovie.b;
        sourceMovie.b = new LinkedList<>();

        // The cut points are compared with sample times in seconds, so the millisecond arguments
        // are scaled first. For example, startMs 1500 gives 1.5.
        double startTime1 = startMs / 1000;
        double endTime1 = endMs / 1000;

        for (g_2 currentTrack : tracks) {
            long currentSample = 0;
            double currentTime = 0;
            double lastTime = -1;
            long startSample1 = -1;
            long endSample1 = -1;

            for (int n = 0; n < currentTrack.F0().length; n++) {
                long delta = currentTrack.F0()[n];

                // The condition currentTime > lastTime skips samples that start at the same time
                // as the one before, so the first of them is kept. startSample1 ends as the last
                // sample starting at or before the start time. With 0.04 s samples and a 1.0 s
                // start, that is sample 25.
                if (currentTime > lastTime && currentTime <= startTime1) {
                    // current sample is still before the new starttime
                    startSample1 = currentSample;
                }
                // endSample1 is found the same way, so a sample starting exactly at the end time
                // is still included. Both stay -1 only when the bound is below zero.
                if (currentTime > lastTime && currentTime <= endTime1) {
                    // current sample is still before the new endtime
                    endSample1 = currentSample;
                }

                lastTime = currentTime;
                // This advances by the sample's duration divided by the track timescale. For
                // example, a delta of 3000 at timescale 90000 adds 1/30 s.
                currentTime += (double) delta / (double) currentTrack.a0().b;
                currentSample++;
            }

            sourceMovie.a(new i.i.a.h.k.a_2(new c_2(currentTrack, startSample1, endSample1)));

        }

        String outputFileName = "TRIMMED_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + getFileExtension(src);

        File outputFile = new File(folder, outputFileName);
        if (!outputFile.exists())
            outputFile.createNewFile();

        long start1 = System.currentTimeMillis();

        i.i.a.h.i.a_2 mp4Builder = new i.i.a.h.i.a_2();
        // The chunker is built from the cropped movie, so the chunk duration and track list used
        // for layout below match the output.
        if (mp4Builder.f == null) {
            mp4Builder.f = new i.i.a.h.i.b_2(sourceMovie, 2);
        }

        i.i.a.h.i.a_2.a.fine("Creating movie " + sourceMovie);
        // Sample lists and their sizes are cached per track here. The chunk offsets, stsz and mdat
        // size below all read from this cache.
        for (g_2 track1 : sourceMovie.b) {
            List<i.i.a.h.f_2> sampleSizesList = track1.A();
            mp4Builder.d.put(track1, sampleSizesList);

            int sampleCount = sampleSizesList.size();
            long[] sampleSizes = new long[sampleCount];
            for (int n = 0; n < sampleCount; n++) {
                sampleSizes[n] = sampleSizesList.get(n).a();
            }
            mp4Builder.e.put(track1, sampleSizes);
        }

        i.i.a.d_2 isoFile = new i.i.a.d_2();

        LinkedList<String> synchronizedList = new LinkedList<>();
        synchronizedList.add("isom");
        synchronizedList.add("iso2");
        synchronizedList.add("avc1");

        k_2 fileTypeBox = new k_2(
                "isom",
                0L,
                synchronizedList

        );
        isoFile.n(fileTypeBox);

        // we only need the number of samples per chunk
        HashMap<g_2, int[]> track2SampleSizes = new HashMap<>();

        for (g_2 track : sourceMovie.b) {
            // stsc[k] holds the 1-based number of the first sample in chunk k. The value -1 marks
            // a chunk that has not been given a start yet, and chunk 0 always starts at sample 1.
            int chunkCount = getChunkCount(track, mp4Builder.f);
            long[] stsc = new long[chunkCount];
            Arrays.fill(stsc, -1);
            stsc[0] = 1;
            // add all track sample counts
            long[] delta = track.F0();
            int sample = 0;
            long time = 0;
            for (long l : delta) {
                // the number of the chunk
                int chunkNumber = (int) (time / track.a0().b / mp4Builder.f.a) + 1;

                // Samples that would land past the last chunk are not counted, which keeps the
                // writes inside the array.
                if (chunkNumber >= stsc.length) {
                    break;
                }

                sample++;
                stsc[chunkNumber] = sample;

                time += l;
            }
            // chunks that got no start of their own take the start of the following chunk
            sample++;
            long chunk = sample;
            for (int k = stsc.length - 1; k >= 0; k--) {
                if (stsc[k] == -1) {
                    stsc[k] = chunk;
                }
                chunk = stsc[k];
            }

            long[] result = new long[0];
            // Consecutive equal starts are merged, so empty chunks drop out of the layout. For
            // example, [1, 4, 4, 7] becomes [1, 4, 7].
            for (long aStsc : stsc) {
                long offset = aStsc;
                if (result.length == 0 || result[result.length - 1] != offset) {
                    long[] tmp = Arrays.copyOf(result, result.length + 1);
                    tmp[tmp.length - 1] = offset;
                    result = tmp;
                }
            }

            int[] sampleCount = new int[result.length];
            for (int k = 0; k < result.length; k++) {
                // The count is the next chunk's start minus this chunk's start, and the last chunk
                // runs to the end of the sample list. For example, starts [1, 4, 7] with 9 samples
                // give 3, 3, 3.
                long nextChunkSampleStart = result.length == k + 1 ? track.A().size() : result[k + 1] - 1;
                sampleCount[k] = i.h.b.f.a_2.Q(nextChunkSampleStart - (result[k] - 1));
            }

            track2SampleSizes.put(track, sampleCount);
        }

        q_2 moov = new q_2();

        r_2 mvhd1 = new r_2();
        mvhd1.r(new Date());
        mvhd1.t(new Date());

        i.i.a.j.e_2 movieMatrix = sourceMovie.a;

        i.i.a.g_2.a().b(r.a.b.a.b_2.c(r_2.B, mvhd1, mvhd1, movieMatrix));
        mvhd1.J = movieMatrix;

        // The movie timescale comes from the builder. The same value is used for mvhd and for
        // converting each track's duration.
        long timescale = mp4Builder.b(sourceMovie);
        Iterator<g_2> tracksIterator2 = sourceMovie.b.iterator();
        long duration = 0;

        while (tracksIterator2.hasNext()) {
            g_2 track = tracksIterator2.next();
            long tracksDuration = 0;
            long timeDuration;

            // A track without edit entries uses its media duration rescaled to the movie
            // timescale. Otherwise the durations of its edit entries are summed. The longest track
            // sets the movie duration.
            if (track.q() == null || track.q().isEmpty()) {
                long tracksDuration1 = track.j();
                timeDuration = mp4Builder.b(sourceMovie) * tracksDuration1 / track.a0().b;
            } else {
                for (i.i.a.h.c_2 aetd : track.q()) {
                    tracksDuration += (long) aetd.b;
                }
                timeDuration = mp4Builder.b(sourceMovie) * tracksDuration;
            }

            if (timeDuration > duration) {
                duration = timeDuration;
            }
        }

        mvhd1.s(duration);

        i.i.a.g_2.a().b(r.a.b.a.b_2.c(r_2.z, mvhd1, mvhd1, timescale));
        mvhd1.F = timescale;

        // find the next available trackId
        long maxTrackId = 0;
        for (g_2 track1 : sourceMovie.b) {
            if (maxTrackId < track1.a0().g) {
                maxTrackId = track1.a0().g;
            }
        }
        // The next free track id is one above the highest id in use.
        long nextTrackId = maxTrackId + 1;

        i.i.a.g_2.a().b(r.a.b.a.b_2.c(r_2.C, mvhd1, mvhd1, nextTrackId));
        mvhd1.K = nextTrackId;

        moov.n(mvhd1);
        for (g_2 track : sourceMovie.b) {
            f0 trak = new f0();

            g0 tkhd = new g0();
            tkhd.u(true);
            tkhd.v(true);
            tkhd.w(true);

            i.i.a.g_2.a().b(r.a.b.a.b_2.c(g0.N, tkhd, tkhd, true));
            tkhd.p(tkhd.m() | 8);

            tkhd.x(track.a0().d);

            Objects.requireNonNull(track.a0());
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(g0.F, tkhd, tkhd, 0));
            tkhd.T = 0;

            tkhd.s(track.a0().c);

            if (track.q() == null || track.q().isEmpty()) {
                long trackDuration = track.j();
                tkhd.t(mp4Builder.b(sourceMovie) * trackDuration / track.a0().b);
            } else {
                long durationKnownEditList = 0;
                for (i.i.a.h.c_2 aetd : track.q()) {
                    durationKnownEditList += (long) aetd.b;
                }
                tkhd.t(track.a0().b * durationKnownEditList);
            }

            double height = track.a0().f;
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(g0.J, tkhd, tkhd, height));
            tkhd.X = height;
            double width = track.a0().e;
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(g0.I, tkhd, tkhd, width));
            tkhd.W = width;

            int layer = track.a0().h;
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(g0.E, tkhd, tkhd, layer));
            tkhd.S = layer;
            tkhd.y(new Date());
            long trackId = track.a0().g;
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(g0.C, tkhd, tkhd, trackId));
            tkhd.Q = trackId;

            Objects.requireNonNull(track.a0());
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(g0.G, tkhd, tkhd, 0.0F));
            tkhd.U = 0.0F;

            trak.n(tkhd);

            i_2 elstBox;
            if ((track.q() != null) && (track.q().size() > 0)) {
                j_2 elst1 = new j_2();
                elst1.q(1);
                ArrayList<j_2.a_2> entries = new ArrayList<>();
                for (i.i.a.h.c_2 aetd : track.q()) {
                    double mediaTime = aetd.b;
                    // greatest common divisor of all track timescales
                    long timeScale = sourceMovie.b.iterator().next().a0().b;
                    for (g_2 track3 : sourceMovie.b) {
                        long trackTimeScale = track3.a0().b;
                        if (timeScale != 0) {
                            trackTimeScale = i.i.a.h.d_2.b(timeScale, trackTimeScale % timeScale);
                        }
                        timeScale = trackTimeScale;
                    }

                    long roundedMediaTime = Math.round(mediaTime * (double) timeScale);
                    long mediaRate = aetd.c;
                    // The edit's stored value is rescaled by the track timescale over the edit's
                    // own scale field.
                    mediaRate = (mediaRate * track.a0().b) / aetd.a;
                    double mediaRateFloat = aetd.d;
                    entries.add(new j_2.a_2(elst1, roundedMediaTime, mediaRate, mediaRateFloat));
                }

                i.i.a.g_2.a().b(r.a.b.a.b_2.c(j_2.p, elst1, elst1, entries));
                elst1.r_3 = entries;

                elstBox = new i_2();
                elstBox.n(elst1);
            } else {
                elstBox = null;
            }
            trak.n(elstBox);

            n_2 mdia = new n_2();
            trak.n(mdia);
            o_2 mdhd = new o_2();
            Date creationTime = track.a0().c;
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(o_2.t, mdhd, mdhd, creationTime));
            mdhd.y = creationTime;
            long trackDuration = track.j();
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(o_2.v, mdhd, mdhd, trackDuration));
            mdhd.B = trackDuration;
            long trackTimescale = track.a0().b;
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(o_2.u, mdhd, mdhd, trackTimescale));
            mdhd.A = trackTimescale;
            String language = track.a0().a;
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(o_2.w, mdhd, mdhd, language));
            mdhd.C = language;
            mdia.n(mdhd);

            l_2 hdlr = new l_2();
            mdia.n(hdlr);
            String handler = track.getHandler();
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(l_2.r_3, hdlr, hdlr, handler));
            hdlr.u = handler;

            p_2 minf = new p_2();

            if (track.getHandler().equals("vide")) {
                minf.n(new h0());
            } else if (track.getHandler().equals("soun")) {
                minf.n(new z());
            } else if (track.getHandler().equals("text")) {
                minf.n(new s_2());
            } else if (track.getHandler().equals("subt")) {
                minf.n(new c0());
            } else if (track.getHandler().equals("hint")) {
                minf.n(new m_2());
            } else if (track.getHandler().equals("sbtl")) {
                minf.n(new s_2());
            }

            i.f.a.g.g_2 dinf = new i.f.a.g.g_2();
            h_2 dref = new h_2();
            dinf.n(dref);

            i.f.a.g.f_2 url = new i.f.a.g.f_2();
            url.p(1);
            dref.n(url);

            minf.n(dinf);

            w stbl = new w();

            stbl.n(track.X());

            ArrayList<e0.a_2> chunkSizeEntries = new ArrayList<>();
            long[] sampleDuration = track.F0();
            e0.a_2 chunkSizeEntry = null;
            // Runs of equal sample durations are collapsed into one entry with a count. For
            // example, durations 40, 40, 40, 33 become (3 x 40), (1 x 33).
            for (long aSampleDuration : sampleDuration) {
                if (chunkSizeEntry != null && chunkSizeEntry.b == aSampleDuration) {
                    chunkSizeEntry.a += 1;
                } else {
                    chunkSizeEntry = new e0.a_2(1L, aSampleDuration);
                    chunkSizeEntries.add(chunkSizeEntry);
                }
            }

            e0 stsc = new e0();
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(e0.q, stsc, stsc, chunkSizeEntries));
            stsc.s = chunkSizeEntries;
            stbl.n(stsc);

            List<i.f.a.g.d_2.a_2> decoderSpecificInfoEntries = track.t();
            if (decoderSpecificInfoEntries != null && !decoderSpecificInfoEntries.isEmpty()) {
                i.f.a.g.d_2 ctts = new i.f.a.g.d_2();
                i.i.a.g_2.a().b(r.a.b.a.b_2.c(i.f.a.g.d_2.p, ctts, ctts, decoderSpecificInfoEntries));
                ctts.q = decoderSpecificInfoEntries;
                stbl.n(ctts);
            }

            long[] syncSampleArray = track.n0();
            if (syncSampleArray != null && syncSampleArray.length > 0) {

                d0 stss = new d0();
                i.i.a.g_2.a().b(r.a.b.a.b_2.c(d0.q, stss, stss, syncSampleArray));
                stss.r_3 = syncSampleArray;
                stbl.n(stss);
            }

            if ((track.L0() != null) && (!track.L0().isEmpty())) {
                t_2 stsz = new t_2();
                List<t_2.a_2> entrySizes = track.L0();
                i.i.a.g_2.a().b(r.a.b.a.b_2.c(t_2.p, stsz, stsz, entrySizes));
                stsz.r_3 = entrySizes;
                stbl.n(stsz);
            }

            int[] numberOfSamplesInChunk = track2SampleSizes.get(track);

            x stts = new x();
            LinkedList<x.a_2> timeToSampleList = new LinkedList<x.a_2>();
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(x.p, stts, stts, timeToSampleList));
            stts.s = timeToSampleList;
            long lastEntry = Integer.MIN_VALUE;

            // A new entry is added only when a chunk's sample count differs from the previous
            // chunk. Its first field is the 1-based chunk number. lastEntry starts at
            // Integer.MIN_VALUE so that the first chunk always adds an entry.
            for (int j = 0; j < numberOfSamplesInChunk.length; j++) {
                if (lastEntry != (long) numberOfSamplesInChunk[j]) {
                    stts.r().add(new x.a_2(j + 1, numberOfSamplesInChunk[j], 1L));
                    lastEntry = numberOfSamplesInChunk[j];
                }
            }
            stbl.n(stts);

            v_2 stsz = new v_2();
            long[] sizes = mp4Builder.e.get(track);
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(v_2.s, stsz, stsz, sizes));
            stsz.v = sizes;

            stbl.n(stsz);

            int[] chunkSize = track2SampleSizes.get(track);
            a0 stco = new a0();

            mp4Builder.b.add(stco);
            long offset = 0;
            long[] chunkOffset = new long[chunkSize.length];

            if (i.i.a.h.i.a_2.a.isLoggable(Level.FINE)) {
                i.i.a.h.i.a_2.a.fine("Calculating chunk offsets for track_" + track.a0().g);
            }

            // Chunks are interleaved across tracks: chunk 0 of every track, then chunk 1 of every
            // track, and so on. The offset of a chunk is the total size of all samples laid down
            // before it. These offsets are relative to the mdat payload and are moved by
            // dataOffset further down.
            for (int i4 = 0; i4 < chunkSize.length; i4++) {
                if (i.i.a.h.i.a_2.a.isLoggable(Level.FINER)) {
                    i.i.a.h.i.a_2.a.finer("Calculating chunk offsets for track_" + track.a0().g + " chunk " + i4);
                }
                for (g_2 current : sourceMovie.b) {
                    if (i.i.a.h.i.a_2.a.isLoggable(Level.FINEST)) {
                        i.i.a.h.i.a_2.a.finest("Adding offsets of track_" + current.a0().g);
                    }

                    int[] tracks1 = track2SampleSizes.get(current);
                    long firstSampleOfChunk = 0;
                    // The first sample of chunk i4 is the sum of the sample counts of the earlier
                    // chunks of the same track. This assumes every track has at least i4 + 1
                    // chunks.
                    for (int j = 0; j < i4; j++) {
                        firstSampleOfChunk = firstSampleOfChunk + tracks1[j];
                    }

                    if (current == track) {
                        chunkOffset[i4] = offset;
                    }
                    for (int j1 = i.h.b.f.a_2.Q(firstSampleOfChunk); j1 < firstSampleOfChunk + tracks1[i4]; j1++) {
                        offset = offset + mp4Builder.e.get(current)[j1];
                    }
                }
            }

            i.i.a.g_2.a().b(r.a.b.a.b_2.c(a0.q, stco, stco, chunkOffset));
            stco.r_3 = chunkOffset;
            stbl.n(stco);

            Map<String, List<i.i.a.i.d.d.b_2>> sampleGroupGroupedByType = new HashMap<String, List<i.i.a.i.d.d.b_2>>();

            // Group sample group sample groups by grouping_type
            for (Map.Entry<i.i.a.i.d.d.b_2, long[]> sg : track.L().entrySet()) {
                String type = sg.getKey().b();
                List<i.i.a.i.d.d.b_2> l = sampleGroupGroupedByType.get(type);
                if (l == null) {
                    l = new ArrayList<i.i.a.i.d.d.b_2>();
                    sampleGroupGroupedByType.put(type, l);
                }
                l.add(sg.getKey());
            }

            for (Map.Entry<String, List<i.i.a.i.d.d.b_2>> e : sampleGroupGroupedByType.entrySet()) {

                i.i.a.i.d.d.e_2 sgdp = new i.i.a.i.d.d.e_2();
                String gp = e.getKey();
                List<i.i.a.i.d.d.b_2> groupEntries = e.getValue();
                i.i.a.g_2.a().b(r.a.b.a.b_2.c(i.i.a.i.d.d.e_2.p, sgdp, sgdp, groupEntries));
                sgdp.u = groupEntries;

                i.i.a.i.d.d.f_2 sbgp = new i.i.a.i.d.d.f_2();
                i.i.a.g_2.a().b(r.a.b.a.b_2.c(i.i.a.i.d.d.f_2.p, sbgp, sbgp, gp));
                sbgp.r = gp;

                i.i.a.i.d.d.f_2.a_2 current = null;
                for (int j = 0; j < track.A().size(); j++) {
                    // The value 0 means the sample is in no group, and k + 1 points into this
                    // type's group list. If a sample is in several groups of the same type, the
                    // last one in the list wins. Runs of equal indexes share one entry.
                    int index1 = 0;

                    for (int k = 0; k < e.getValue().size(); k++) {
                        i.i.a.i.d.d.b_2 key = e.getValue().get(k);

                        // The binary search requires each group's sample index array to be sorted.
                        if (Arrays.binarySearch(track.L().get(key), j) >= 0) {
                            index1 = k + 1;
                        }
                    }

                    if (current != null && current.b == index1) {
                        current.a += 1;
                    } else {
                        current = new i.i.a.i.d.d.f_2.a_2(1L, index1);
                        i.i.a.g_2.a().b(r.a.b.a.b_2.b(i.i.a.i.d.d.f_2.q, sbgp, sbgp));
                        sbgp.t.add(current);
                    }
                }
                stbl.n(sgdp);
                stbl.n(sbgp);
            }

            if (track instanceof i.i.a.h.k.b_2) {
                i.i.a.h.k.b_2 amt = (i.i.a.h.k.b_2) track;
                int[] chunkSizes = track2SampleSizes.get(track);
                i.k.a.a.b_2 saiz = new i.k.a.a.b_2();
                i.i.a.g_2.a().b(r.a.b.a.b_2.c(i.k.a.a.b_2.q, saiz, saiz, "cenc"));
                saiz.B = "cenc";
                saiz.p(1);
                List<i.k.b.a.a_2> sampleEncryptionEntries = amt.I();

                // Per-sample info sizes are stored only in the first case. In the other case one
                // default size of 8 is used for all samples.
                if (amt.x0()) {
                    int entryCount = sampleEncryptionEntries.size();
                    short[] iVs = new short[entryCount];
                    for (int j = 0; j < entryCount; j++) {
                        iVs[j] = (short) sampleEncryptionEntries.get(j).b();
                    }
                    i.i.a.g_2.a().b(r.a.b.a.b_2.c(i.k.a.a.b_2.u, saiz, saiz, iVs));
                    saiz.z = Arrays.copyOf(iVs, entryCount);
                } else {
                    i.i.a.g_2.a().b(r.a.b.a.b_2.c(i.k.a.a.b_2.s, saiz, saiz, 8));
                    saiz.y = (short) 8;
                    int sampleCount = amt.A().size();
                    i.i.a.g_2.a().b(r.a.b.a.b_2.c(i.k.a.a.b_2.w, saiz, saiz, sampleCount));
                    saiz.A = sampleCount;
                }

                int sIndex = 8;
                i.k.a.a.a_2 saio = new i.k.a.a.a_2();
                i.i.a.i.c.a_2 senc = new i.i.a.i.c.a_2();

                if (amt.x0()) {
                    senc.p(senc.m() | 2);
                } else {
                    senc.p(senc.m() & 0xfffffd);
                }

                i.i.a.g_2.a().b(r.a.b.a.b_2.c(i.i.a.i.a_2.p, senc, senc, sampleEncryptionEntries));
                senc.v = sampleEncryptionEntries;
                i.i.a.g_2.a().b(r.a.b.a.b_2.b(i.i.a.i.a_2.o, senc, senc));

                // boxes larger than 32 bits need the 16 byte header
                if (senc.a() > 4294967296L) {
                    sIndex = 16;
                }

                // The first entry offset is the header size, plus the optional field block and its
                // 4-byte count when present, plus 4. Each chunk's offset then grows by the size of
                // every entry in the chunks before it.
                long size = sIndex
                        + (senc.r() ? (senc.u.length + 4) : 0)
                        + 4;

                long[] firstOffset = new long[chunkSizes.length];
                int sampleNum = 0;
                for (int zz = 0; zz < chunkSizes.length; zz++) {
                    firstOffset[zz] = size;

                    for (int blubb = 0; blubb < chunkSizes[zz]; blubb++) {
                        size += sampleEncryptionEntries.get(sampleNum++).b();
                    }
                }
                i.i.a.g_2.a().b(r.a.b.a.b_2.c(i.k.a.a.a_2.q, saio, saio, firstOffset));
                saio.r_3 = firstOffset;

                stbl.n(saiz);
                stbl.n(saio);
                stbl.n(senc);
                mp4Builder.c.add(saio);
            }

            if (track.q0() != null) {
                stbl.n(track.q0());
            }

            minf.n(stbl);

            mdia.n(minf);
            moov.n(trak);
        }

        isoFile.n(moov);

        long contentSize = 0;
        // The mdat payload size is the sum of every stsz sample size across all tracks, which must
        // match the bytes the mdat writes.
        Iterator tracksIterator = i.i.a.j.f_2.b(moov, ("trak/mdia/minf/stbl/stsz"), false).iterator();
        while (tracksIterator.hasNext()) {
            long tmp = 0;
            v_2 stsz = (v_2) tracksIterator.next();
            Objects.requireNonNull(stsz);
            i.i.a.g_2.a().b(r.a.b.a.b_2.b(v_2.r_3, stsz, stsz));
            for (long sz1 : stsz.v) {
                tmp += sz1;
            }
            contentSize += tmp;

        }

        i.i.a.h.i.a_2.a_3 mdat = mp4Builder.new a_3(sourceMovie, track2SampleSizes, contentSize, null);
        Object c = mdat;
        isoFile.n(mdat);
        // The absolute position of the mdat payload is its 16-byte header plus the sizes of all
        // boxes that come before it at each level, walking up through the parents. Every stco
        // offset is then shifted by this amount.
        long dataOffset = 16;// mdat header
        while (c instanceof i.f.a.g.b_2) {
            i.f.a.g.b_2 b = (i.f.a.g.b_2) c;
            for (i.f.a.g.b_2 b1 : b.getParent().l()) {
                if (c == b1) {
                    break;
                }
                dataOffset = dataOffset + b1.a();
            }
            c = b.getParent();
        }

        for (a0 stco : mp4Builder.b) {
            long[] offsets = stco.r();
            for (int n = 0; n < offsets.length; n++) {
                offsets[n] += dataOffset;
            }
        }

        for (i.k.a.a.a_2 saio : mp4Builder.c) {
            // The saio offsets are moved by the size of the boxes before saio at each level plus
            // 44. This has to run after all box sizes are final, and therefore after the stco
            // shift above.
            long offset = saio.a() + 44;
            c = saio;
            while (c instanceof i.f.a.g.b_2) {
                i.f.a.g.b_2 b = (i.f.a.g.b_2) c;
                for (i.f.a.g.b_2 b1 : b.getParent().l()) {
                    if (c == b1) {
                        break;
                    }
                    offset = offset + b1.a();
                }
                c = b.getParent();
            }
            long[] offsets = saio.s();
            for (int n = 0; n < offsets.length; n++) {
                offsets[n] = offsets[n] + offset;
            }
            i.i.a.g_2.a().b(r.a.b.a.b_2.c(i.k.a.a.a_2.q, saio, saio, offsets));
            saio.r_3 = offsets;

        }

        long start2 = System.currentTimeMillis();
        FileOutputStream fos = new FileOutputStream(outputFile);
        FileChannel fc = fos.getChannel();
        // All box sizes and offsets must be fixed before this write, because the boxes are
        // serialized exactly as they are now built.
        isoFile.x(fc);

        fc.close();
        fos.close();
        long start3 = System.currentTimeMillis();
        System.err.println("Building IsoFile took : " + (start2 - start1) + "ms");
        System.err.println("Writing IsoFile took  : " + (start3 - start2) + "ms");
        System.err.println("Writing IsoFile speed : " + (new File(String.format("output-%f-%f.mp4", startTime1, endTime1)).length() / Math.max(1, start3 - start2) / 1000) + "MB/s");

        return outputFile;
    }

    /**
     * The method returns the time of the first sync sample that starts after time when next is
     * true, and the sync time before that when next is false. A time past the last sync sample
     * returns the last one. Sync sample numbers are 1-based and must be sorted, hence the +1 and
     * the binary search. An empty sync table makes the final lookup fail.
     */
    private static double correctTimeToSyncSample(g_2 currentTrack, double time, boolean next) {
        int syncSampleCount = currentTrack.n0().length;
        double[] sampleAlignedTimes = new double[syncSampleCount];

        int currentSample = 0;
        double currentTime = 0;
        double lastTime = 0;

        for (int i = 0; i < currentTrack.F0().length; i++) {
            long delta = currentTrack.F0()[i];
            if (Arrays.binarySearch(currentTrack.n0(), currentSample + 1) >= 0) {
                // current sample is also a sync sample
                sampleAlignedTimes[Arrays.binarySearch(currentTrack.n0(), currentSample + 1)] = currentTime;
            }
            currentTime += (double) delta / (double) currentTrack.a0().b;
            currentSample++;
        }
        for (int i = 0; i < syncSampleCount; i++) {
            double sample = sampleAlignedTimes[i];
            if (sample > time) {
                return next ? sample : lastTime;
            }
            lastTime = sample;
        }
        return sampleAlignedTimes[syncSampleCount - 1];
    }

    // Number of chunks for the track: the longest track's duration split by the chunk duration,
    // at most one per sample and at least one.
    private static int getChunkCount(g_2 track, i.i.a.h.i.b_2 chunker) {
        double maxDuration = 0;
        for (g_2 track1 : chunker.b.b) {
            double duration = track1.j() / track1.a0().b;
            if (maxDuration < duration) maxDuration = duration;
        }
        // One is subtracted after rounding the duration up. For example, a 10 s longest track with
        // 2 s chunks gives ceil(5) - 1 = 4. The count is capped by this track's sample count and
        // raised to at least 1 when the result is lower.
        int chunkCount = Math.min((int) Math.ceil(maxDuration / chunker.a) - 1, track.A().size());
        if (chunkCount < 1) {
            chunkCount = 1;
        }
        return chunkCount;
    }


    /**
     * Cuts the range between startTime and endTime out of the video into a temp file
     * in the app's movies directory. The folder argument is not used.
     */
    public static File trimVideo(Context context, File videoFile, File folder, int startTime, int endTime) throws IOException {
        String outputFileName = "Video_".concat("" + Calendar.getInstance().getTimeInMillis());
        File outputFile = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File outputvideoFile = File.createTempFile(outputFileName, getFileExtension(videoFile), outputFile);

        Log.d("VideoUploadLog_trimVideoFunction", "Start");
        // The start and end times are multiplied by 1000 before being handed over. Large int
        // values overflow in this multiplication.
        r.b.a.a_2 convert = new r.b.a.a_2(videoFile, outputvideoFile, startTime * 1000, endTime * 1000);

        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(videoFile.getAbsolutePath());
        int trackId = b_2.b(extractor, false);
        MediaFormat format = extractor.getTrackFormat(trackId);

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoFile.getAbsolutePath());

        convert.e = format.getInteger(MediaFormat.KEY_WIDTH);
        convert.f = format.getInteger(MediaFormat.KEY_HEIGHT);

        String bitRateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        // A missing bitrate tag becomes -1 and is passed through as it is.
        int bitRate = bitRateStr == null ? -1 : Integer.parseInt(bitRateStr);
        // The frame rate is set only when the format carries one. The source dimensions are always
        // read, so a format without them throws.
        if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            convert.g = format.getInteger(MediaFormat.KEY_FRAME_RATE);
        }

        convert.h = bitRate;
        retriever.release();
        extractor.release();

        Log.d("VideoUploadLog_ConvertVideo-start", "Startstart_time".concat("" + startTime).concat("end_time").concat("" + endTime));
        b_2.a(convert);
        Log.d("VideoUploadLog_ConvertVideo-End", "End");
        outputFile = convert.b;

        Log.d("myphoto", outputFile.getAbsolutePath());
        return outputFile;
    }

    /**
     * Re-encodes the first video track of videofile into a temp file in the app's movies
     * directory, capping the frame rate at 15. The folder argument is not used.
     */
    public static File convertVideo(Context context, File videofile, File folder) throws IOException {
        String outputFileName = "CONVERT_".concat(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()));
        File outputFile = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File outputvideoFile = File.createTempFile(outputFileName, getFileExtension(videofile), outputFile);

        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(videofile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        int trackId = b_2.b(extractor, false);
        MediaFormat format = extractor.getTrackFormat(trackId);

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videofile.getAbsolutePath());
        int width = format.getInteger(MediaFormat.KEY_WIDTH);
        int height = format.getInteger(MediaFormat.KEY_HEIGHT);

        String bitRateStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        int bitRate = bitRateStr == null ? -1 : Integer.parseInt(bitRateStr);

        // getInteger throws when the format has no frame rate, unlike in trimVideo.
        int originalFrameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
        Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "originalFrameRate::" + originalFrameRate);
        Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "originalBitRate::" + bitRate);
        int frameRate = originalFrameRate > 15 ? 15 : originalFrameRate;
        Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "FrameRate:::" + frameRate);

        long trackDuration = format.getLong(MediaFormat.KEY_DURATION);

        retriever.release();
        extractor.release();

        int limitedBitRate = bitRate > 900000 ? 900000 : bitRate;
        Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "originalBitRate::" + limitedBitRate);
        Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "original_width" + width);
        Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "original_height" + height);

        int resultWidth = 0, resultHeight = 0;
        int compressionRatio = 0, select_comp = 3;

        // Resolution tier of the source, from 1 (up to 480) to 5 (above 1280)
        if (width <= 480 && height <= 480)
            compressionRatio = 1;
        else if (width <= 640 && height <= 640)
            compressionRatio = 2;
        else if (width <= 848 && height <= 848)
            compressionRatio = 3;
        else if (width <= 1280 && height <= 1280)
            compressionRatio = 4;
        else
            compressionRatio = 5;

        Log.d("VideoUploadLog_compression_ratio", "resolution:::-" + select_comp);

        Log.d("VideoUploadLog_compression_count1", "C_count:::-" + compressionRatio + "select_comp:::-" + select_comp);

        // select_comp becomes tier - 1 for tiers 1 to 3. Those sources keep their size and
        // original bitrate, and only the frame rate changes. Tiers 4 and 5 keep select_comp at 3
        // and are scaled into the 1280 box below.
        select_comp = compressionRatio <= select_comp ? compressionRatio - 1 : select_comp;
        Log.d("VideoUploadLog_compression_count2", "C_count:::-" + compressionRatio + "select_comp:::-" + select_comp);

        if (select_comp != compressionRatio - 1) {
            Log.d("VideoUploadLog_compression_count3", "C_count:::-" + compressionRatio + "select_comp:::-" + select_comp);

            float maxSize = 0, bitRatio = 0;
            int TargetBitrate = 0;

            switch (select_comp) {
                case 0:
                    maxSize = 432.0f;
                    TargetBitrate = 400000;
                    Log.d("VideoUploadLog_case::", String.valueOf(select_comp) + "max size" + maxSize + " " + "TargetBitrate" + "" + TargetBitrate);
                    break;
                case 1:
                    maxSize = 640.0f;
                    TargetBitrate = 900000;
                    Log.d("VideoUploadLog_case::", String.valueOf(select_comp) + "max size" + maxSize + " " + "TargetBitrate" + "" + TargetBitrate);
                    break;

                case 2:
                    maxSize = 848.0f;
                    TargetBitrate = 1100000;
                    Log.d("VideoUploadLog_case::", String.valueOf(select_comp) + "max size" + maxSize + " " + "TargetBitrate" + "" + TargetBitrate);
                    break;
                default:
                    maxSize = 1280.0f;
                    TargetBitrate = 2500000;
                    Log.d("VideoUploadLog_case::", "default" + "max size" + maxSize + " " + "TargetBitrate" + "" + TargetBitrate);
            }

            // The longer side is scaled to maxSize, and each side is rounded to an even number.
            // For example, 1920x1080 at 1280 gives a ratio of 0.667 and an output of 1280x720.
            bitRatio = (width > height) ? maxSize / width : maxSize / height;
            Log.d("VideoUploadLog_ConvertVideo_scale", "" + bitRatio);
            resultWidth = Math.round(width * bitRatio / 2) * 2;
            resultHeight = Math.round(height * bitRatio / 2) * 2;
            Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "result_width" + resultWidth);
            Log.d("VideoUploadLog_ConvertVideo_MediaExtractor", "result_height" + resultHeight);


            if (limitedBitRate != 0) {
                // scale the source bitrate with the frame size, capped by the target bitrate
                limitedBitRate = Math.min(TargetBitrate, (int) (bitRate / bitRatio));
                Log.d("MySeekLog", "Frame siwze " + limitedBitRate / 8 * trackDuration / 1000);
            }
            bitRate = limitedBitRate;
        }

        if (select_comp == compressionRatio - 1) {

            Log.d("VideoUploadLog_selectedCompression", "Bitrate1::" + bitRate);
            Log.d("VideoUploadLog_selectedCompression", String.valueOf(select_comp) + "resultWid::" + width + "resultHeight::" + height);
            Log.d("VideoUploadLog_compression_count4", "count:::-" + compressionRatio + "resultWid::" + width + "resultHeight::" + height);
            resultWidth = width;
            resultHeight = height;

        }

        long start_time = Calendar.getInstance().getTimeInMillis();
        Log.d("VideoUploadLog_Compression_ConvertVideo", "Start".concat("" + new Date(start_time)));

        Log.d("VideoUploadLog_selectedCompression", "Bitrate2::" + bitRate);
        Log.d("VideoUploadLog_selectedCompression", "Framerate::" + frameRate);

        r.b.a.a_2 convert = new r.b.a.a_2(videofile, outputvideoFile, resultWidth, resultHeight, frameRate, bitRate);

        extractor = new MediaExtractor();
        extractor.setDataSource(videofile.getAbsolutePath());
        trackId = b_2.b(extractor, false);
        format = extractor.getTrackFormat(trackId);
        convert.c = 0;
        // The whole duration is converted, starting at 0. The long duration value is narrowed to
        // int.
        convert.d = (int) format.getLong(MediaFormat.KEY_DURATION);

        extractor.release();
        b_2.a(convert);
        outputFile = convert.b;

        long end_time = Calendar.getInstance().getTimeInMillis();

        Log.d("VideoUploadLog_Compression_ConvertVideo", "End" + new Date(end_time) + "");

        long convert_time = (end_time - start_time) / 1000;

        Log.d("VideoUploadLog_compression_ConvertTime", convert_time + " seconds");

        return outputFile;
    }


    /**
     * Returns the last dot and everything after it, or "" when there is no dot. For example,
     * "a.tar.gz" gives ".gz" and ".hidden" gives ".hidden".
     */
    public static String getFileExtension(File file) {
        String extension = "";

        String name = file.getName();
        int i = name.lastIndexOf(".");
        if (i == -1) {
            return extension;
        }

        extension = name.substring(i);
        return extension;
    }
}
