/*
 * Connects a layout of 155 clickable views to an AddHobbiessViewModel so that a click on any of
 * them is passed to the view model's AddHobbiesActions along with the clicked view. The
 * constructor resolves the views from the inflated root into a 169-slot array and clears their
 * tags. It then builds one OnClickListener per view, each with its own source id, and calls
 * invalidateAll. executeBindings reads and clears the dirty bits, and attaches the listeners when
 * bit 0x2 is set. A click comes back through the listener into _internalCallbackOnClick, which
 * reads mViewModel at that moment and skips the call when it is null. mDirtyFlags, guarded by this
 * object's lock, is the state shared between the setters and the binding pass.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.generated.callback.OnClickListener;
import com.seldenor.viewmodel.adddetail.AddHobbiessViewModel;
import com.wefika.flowlayout.FlowLayout;

/**
 * Implementing the Listener interface lets each OnClickListener built in the constructor call back
 * into _internalCallbackOnClick with its own id, so one method serves all 155 clickable views.
 */
public class ContentAddcontextualpromoBindingImpl extends ContentAddcontextualpromoBinding implements com.seldenor.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no binding tag to the slot they fill in the
     * bindings array. Tagged views take slots 0 to 155, so these take 156 to 168.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads, before any instance passes it to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // flow_parent takes slot 156, which the constructor reads back as a LinearLayout; it gets
        // no listener and no setTag(null) call.
        sViewsWithIds.put(R.id.flow_parent, 156);
        // contextualPromoTitle takes slot 157 and is read back as a TextView, but it is not among
        // the views that receive a click listener.
        sViewsWithIds.put(R.id.contextualPromoTitle, 157);
        // hobbiesLayout takes slot 158 and is cast to ScrollView in the constructor.
        sViewsWithIds.put(R.id.hobbiesLayout, 158);
        // interestLayout takes slot 159, also cast to ScrollView.
        sViewsWithIds.put(R.id.interestLayout, 159);
        // musicLayout takes slot 160, a ScrollView. It is separate from the clickable music view,
        // which is handled by case 28.
        sViewsWithIds.put(R.id.musicLayout, 160);
        // booksLayout takes slot 161, cast to ScrollView; no listener is attached to it.
        sViewsWithIds.put(R.id.booksLayout, 161);
        // sportsLayout takes slot 162, a ScrollView. It is distinct from the clickable sports
        // view, which is handled by case 23.
        sViewsWithIds.put(R.id.sportsLayout, 162);
        // moviesLayout takes slot 163, a ScrollView. It is distinct from the clickable movies
        // view, which is handled by case 30.
        sViewsWithIds.put(R.id.moviesLayout, 163);
        // cuisineLayout takes slot 164, cast to ScrollView.
        sViewsWithIds.put(R.id.cuisineLayout, 164);
        // dressLayout takes slot 165, cast to ScrollView.
        sViewsWithIds.put(R.id.dressLayout, 165);
        // languageLayout takes slot 166, a ScrollView, and it is separate from the FlowLayout in
        // slot 167.
        sViewsWithIds.put(R.id.languageLayout, 166);
        // language_flow_layout takes slot 167 and is the one view cast to the wefika FlowLayout
        // type.
        sViewsWithIds.put(R.id.language_flow_layout, 167);
        // layout_bottom takes slot 168, the highest slot, which is why mapBindings is asked for
        // 169 entries.
        sViewsWithIds.put(R.id.layout_bottom, 168);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with exactly
     * 0x2. Bit 0x1 is set by setViewModel and bit 0x2 by invalidateAll; executeBindings clears
     * both.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback86;
    /**
     * The callback fields are numbered 86 to 240, one per clickable view. Each is built with a
     * source id equal to its number minus 85, so mCallback86 gets id 1 and mCallback240 gets id
     * 155.
     */
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback88;
    private final View.OnClickListener mCallback89;
    private final View.OnClickListener mCallback90;
    private final View.OnClickListener mCallback91;
    private final View.OnClickListener mCallback92;
    private final View.OnClickListener mCallback93;
    private final View.OnClickListener mCallback94;
    private final View.OnClickListener mCallback95;
    private final View.OnClickListener mCallback96;
    private final View.OnClickListener mCallback97;
    private final View.OnClickListener mCallback98;
    private final View.OnClickListener mCallback99;
    private final View.OnClickListener mCallback100;
    private final View.OnClickListener mCallback101;
    private final View.OnClickListener mCallback102;
    private final View.OnClickListener mCallback103;
    private final View.OnClickListener mCallback104;
    private final View.OnClickListener mCallback105;
    private final View.OnClickListener mCallback106;
    private final View.OnClickListener mCallback107;
    private final View.OnClickListener mCallback108;
    private final View.OnClickListener mCallback109;
    private final View.OnClickListener mCallback110;
    private final View.OnClickListener mCallback111;
    private final View.OnClickListener mCallback112;
    private final View.OnClickListener mCallback113;
    private final View.OnClickListener mCallback114;
    private final View.OnClickListener mCallback115;
    private final View.OnClickListener mCallback116;
    private final View.OnClickListener mCallback117;
    private final View.OnClickListener mCallback118;
    private final View.OnClickListener mCallback119;
    private final View.OnClickListener mCallback120;
    private final View.OnClickListener mCallback121;
    private final View.OnClickListener mCallback122;
    private final View.OnClickListener mCallback123;
    private final View.OnClickListener mCallback124;
    private final View.OnClickListener mCallback125;
    private final View.OnClickListener mCallback126;
    private final View.OnClickListener mCallback127;
    private final View.OnClickListener mCallback128;
    private final View.OnClickListener mCallback129;
    private final View.OnClickListener mCallback130;
    private final View.OnClickListener mCallback131;
    private final View.OnClickListener mCallback132;
    private final View.OnClickListener mCallback133;
    private final View.OnClickListener mCallback134;
    private final View.OnClickListener mCallback135;
    private final View.OnClickListener mCallback136;
    private final View.OnClickListener mCallback137;
    private final View.OnClickListener mCallback138;
    private final View.OnClickListener mCallback139;
    private final View.OnClickListener mCallback140;
    private final View.OnClickListener mCallback141;
    private final View.OnClickListener mCallback142;
    private final View.OnClickListener mCallback143;
    private final View.OnClickListener mCallback144;
    private final View.OnClickListener mCallback145;
    private final View.OnClickListener mCallback146;
    private final View.OnClickListener mCallback147;
    private final View.OnClickListener mCallback148;
    private final View.OnClickListener mCallback149;
    private final View.OnClickListener mCallback150;
    private final View.OnClickListener mCallback151;
    private final View.OnClickListener mCallback152;
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback154;
    private final View.OnClickListener mCallback155;
    private final View.OnClickListener mCallback156;
    private final View.OnClickListener mCallback157;
    private final View.OnClickListener mCallback158;
    private final View.OnClickListener mCallback159;
    private final View.OnClickListener mCallback160;
    private final View.OnClickListener mCallback161;
    private final View.OnClickListener mCallback162;
    private final View.OnClickListener mCallback163;
    private final View.OnClickListener mCallback164;
    private final View.OnClickListener mCallback165;
    private final View.OnClickListener mCallback166;
    private final View.OnClickListener mCallback167;
    private final View.OnClickListener mCallback168;
    private final View.OnClickListener mCallback169;
    private final View.OnClickListener mCallback170;
    private final View.OnClickListener mCallback171;
    private final View.OnClickListener mCallback172;
    private final View.OnClickListener mCallback173;
    private final View.OnClickListener mCallback174;
    private final View.OnClickListener mCallback175;
    private final View.OnClickListener mCallback176;
    private final View.OnClickListener mCallback177;
    private final View.OnClickListener mCallback178;
    private final View.OnClickListener mCallback179;
    private final View.OnClickListener mCallback180;
    private final View.OnClickListener mCallback181;
    private final View.OnClickListener mCallback182;
    private final View.OnClickListener mCallback183;
    private final View.OnClickListener mCallback184;
    private final View.OnClickListener mCallback185;
    private final View.OnClickListener mCallback186;
    private final View.OnClickListener mCallback187;
    private final View.OnClickListener mCallback188;
    private final View.OnClickListener mCallback189;
    private final View.OnClickListener mCallback190;
    private final View.OnClickListener mCallback191;
    private final View.OnClickListener mCallback192;
    private final View.OnClickListener mCallback193;
    private final View.OnClickListener mCallback194;
    private final View.OnClickListener mCallback195;
    private final View.OnClickListener mCallback196;
    private final View.OnClickListener mCallback197;
    private final View.OnClickListener mCallback198;
    private final View.OnClickListener mCallback199;
    private final View.OnClickListener mCallback200;
    private final View.OnClickListener mCallback201;
    private final View.OnClickListener mCallback202;
    private final View.OnClickListener mCallback203;
    private final View.OnClickListener mCallback204;
    private final View.OnClickListener mCallback205;
    private final View.OnClickListener mCallback206;
    private final View.OnClickListener mCallback207;
    private final View.OnClickListener mCallback208;
    private final View.OnClickListener mCallback209;
    private final View.OnClickListener mCallback210;
    private final View.OnClickListener mCallback211;
    private final View.OnClickListener mCallback212;
    private final View.OnClickListener mCallback213;
    private final View.OnClickListener mCallback214;
    private final View.OnClickListener mCallback215;
    private final View.OnClickListener mCallback216;
    private final View.OnClickListener mCallback217;
    private final View.OnClickListener mCallback218;
    private final View.OnClickListener mCallback219;
    private final View.OnClickListener mCallback220;
    private final View.OnClickListener mCallback221;
    private final View.OnClickListener mCallback222;
    private final View.OnClickListener mCallback223;
    private final View.OnClickListener mCallback224;
    private final View.OnClickListener mCallback225;
    private final View.OnClickListener mCallback226;
    private final View.OnClickListener mCallback227;
    private final View.OnClickListener mCallback228;
    private final View.OnClickListener mCallback229;
    private final View.OnClickListener mCallback230;
    private final View.OnClickListener mCallback231;
    private final View.OnClickListener mCallback232;
    private final View.OnClickListener mCallback233;
    private final View.OnClickListener mCallback234;
    private final View.OnClickListener mCallback235;
    private final View.OnClickListener mCallback236;
    private final View.OnClickListener mCallback237;
    private final View.OnClickListener mCallback238;
    private final View.OnClickListener mCallback239;
    /**
     * The last callback field; it carries id 155, the highest case in the switch, and is attached
     * to button.
     */
    private final View.OnClickListener mCallback240;

    public ContentAddcontextualpromoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 169-entry array: tagged views go in by
        // the index in their tag, and the rest go in by sViewsWithIds. The private constructor
        // then reads views from that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 169, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array, hands the views to the superclass, then sets up tags, listeners
     * and the first dirty state in that order.
     */
    private ContentAddcontextualpromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view arguments bind by position to the superclass constructor's parameters, so
        // reordering them would put the wrong view in a field. The 0 is the number of observable
        // fields this binding watches, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (TextView) bindings[118]
            , (TextView) bindings[2]
            , (TextView) bindings[102]
            , (TextView) bindings[89]
            , (TextView) bindings[38]
            , (TextView) bindings[98]
            , (TextView) bindings[40]
            , (TextView) bindings[129]
            , (TextView) bindings[5]
            , (TextView) bindings[146]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[77]
            , (TextView) bindings[81]
            , (TextView) bindings[80]
            , (TextView) bindings[127]
            , (TextView) bindings[145]
            , (TextView) bindings[96]
            , (TextView) bindings[60]
            , (TextView) bindings[50]
            , (TextView) bindings[36]
            , (ScrollView) bindings[161]
            , (TextView) bindings[75]
            , (TextView) bindings[99]
            , (TextView) bindings[76]
            , (TextView) bindings[155]
            , (TextView) bindings[91]
            , (TextView) bindings[87]
            , (TextView) bindings[132]
            , (TextView) bindings[88]
            , (TextView) bindings[116]
            , (TextView) bindings[109]
            , (TextView) bindings[73]
            , (ImageView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[103]
            , (TextView) bindings[63]
            , (TextView) bindings[35]
            , (TextView) bindings[157]
            , (TextView) bindings[119]
            , (TextView) bindings[7]
            , (TextView) bindings[78]
            , (TextView) bindings[12]
            , (ScrollView) bindings[164]
            , (TextView) bindings[83]
            , (TextView) bindings[3]
            , (TextView) bindings[133]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[106]
            , (TextView) bindings[105]
            , (ScrollView) bindings[165]
            , (TextView) bindings[136]
            , (TextView) bindings[111]
            , (TextView) bindings[134]
            , (TextView) bindings[70]
            , (TextView) bindings[43]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[156]
            , (TextView) bindings[79]
            , (TextView) bindings[10]
            , (TextView) bindings[44]
            , (TextView) bindings[90]
            , (TextView) bindings[14]
            , (TextView) bindings[123]
            , (TextView) bindings[142]
            , (TextView) bindings[24]
            , (TextView) bindings[46]
            , (TextView) bindings[138]
            , (TextView) bindings[45]
            , (TextView) bindings[71]
            , (ScrollView) bindings[158]
            , (TextView) bindings[86]
            , (TextView) bindings[108]
            , (TextView) bindings[51]
            , (TextView) bindings[66]
            , (TextView) bindings[130]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (ScrollView) bindings[159]
            , (TextView) bindings[32]
            , (TextView) bindings[120]
            , (TextView) bindings[52]
            , (TextView) bindings[92]
            , (TextView) bindings[141]
            , (TextView) bindings[147]
            , (TextView) bindings[122]
            , (TextView) bindings[148]
            , (TextView) bindings[149]
            , (FlowLayout) bindings[167]
            , (ScrollView) bindings[166]
            , (LinearLayout) bindings[168]
            , (TextView) bindings[33]
            , (TextView) bindings[67]
            , (TextView) bindings[61]
            , (TextView) bindings[139]
            , (TextView) bindings[143]
            , (TextView) bindings[93]
            , (TextView) bindings[150]
            , (TextView) bindings[121]
            , (TextView) bindings[114]
            , (TextView) bindings[30]
            , (ScrollView) bindings[163]
            , (TextView) bindings[124]
            , (TextView) bindings[28]
            , (TextView) bindings[9]
            , (ScrollView) bindings[160]
            , (TextView) bindings[11]
            , (TextView) bindings[112]
            , (TextView) bindings[131]
            , (TextView) bindings[115]
            , (TextView) bindings[59]
            , (TextView) bindings[21]
            , (TextView) bindings[151]
            , (TextView) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[68]
            , (TextView) bindings[6]
            , (TextView) bindings[69]
            , (TextView) bindings[31]
            , (TextView) bindings[53]
            , (TextView) bindings[125]
            , (TextView) bindings[152]
            , (TextView) bindings[8]
            , (TextView) bindings[47]
            , (TextView) bindings[126]
            , (TextView) bindings[54]
            , (TextView) bindings[27]
            , (TextView) bindings[55]
            , (TextView) bindings[64]
            , (TextView) bindings[104]
            , (TextView) bindings[107]
            , (TextView) bindings[65]
            , (TextView) bindings[94]
            , (TextView) bindings[72]
            , (TextView) bindings[110]
            , (TextView) bindings[62]
            , (TextView) bindings[153]
            , (TextView) bindings[22]
            , (TextView) bindings[37]
            , (TextView) bindings[117]
            , (TextView) bindings[23]
            , (ScrollView) bindings[162]
            , (TextView) bindings[95]
            , (TextView) bindings[56]
            , (TextView) bindings[128]
            , (TextView) bindings[85]
            , (TextView) bindings[97]
            , (TextView) bindings[137]
            , (TextView) bindings[57]
            , (TextView) bindings[34]
            , (TextView) bindings[140]
            , (TextView) bindings[84]
            , (TextView) bindings[39]
            , (TextView) bindings[74]
            , (TextView) bindings[25]
            , (TextView) bindings[154]
            , (TextView) bindings[144]
            , (TextView) bindings[82]
            , (TextView) bindings[100]
            , (TextView) bindings[58]
            , (TextView) bindings[135]
            , (TextView) bindings[113]
            , (TextView) bindings[26]
            , (TextView) bindings[29]
            , (TextView) bindings[101]
            );
        // Clearing each bound view's tag removes the marker that mapBindings read to place it, so
        // every tagged view starts with a null tag. Views found only through sViewsWithIds are not
        // in this list.
        this.Thai.setTag(null);
        this.acting.setTag(null);
        this.action.setTag(null);
        this.adventureSports.setTag(null);
        this.adventuresports.setTag(null);
        this.aerobics.setTag(null);
        this.alternativehealing.setTag(null);
        this.arabic.setTag(null);
        this.art.setTag(null);
        this.assamese.setTag(null);
        this.astrology.setTag(null);
        this.astronomy.setTag(null);
        this.awayfrombooks.setTag(null);
        this.badminton.setTag(null);
        this.basketball.setTag(null);
        this.bengali.setTag(null);
        this.bengalii.setTag(null);
        this.billiards.setTag(null);
        this.biographies.setTag(null);
        this.blues.setTag(null);
        this.bookclubs.setTag(null);
        this.bookworm.setTag(null);
        this.bowling.setTag(null);
        this.busoccu.setTag(null);
        this.button.setTag(null);
        this.cardgames.setTag(null);
        this.carrom.setTag(null);
        this.casualwear.setTag(null);
        this.chess.setTag(null);
        this.chinese.setTag(null);
        this.classics.setTag(null);
        this.classicsbooks.setTag(null);
        this.closeBtn.setTag(null);
        this.collectibles.setTag(null);
        this.comedy.setTag(null);
        this.comics.setTag(null);
        this.computergames.setTag(null);
        this.continental.setTag(null);
        this.cooking.setTag(null);
        this.cricket.setTag(null);
        this.crosswords.setTag(null);
        this.cycling.setTag(null);
        this.dancing.setTag(null);
        this.designerwear.setTag(null);
        this.devotional.setTag(null);
        this.disco.setTag(null);
        this.documentaries.setTag(null);
        this.drama.setTag(null);
        this.english.setTag(null);
        this.epics.setTag(null);
        this.ethnicwear.setTag(null);
        this.fantasy.setTag(null);
        this.filmSong.setTag(null);
        this.filmmaking.setTag(null);
        this.fishing.setTag(null);
        this.football.setTag(null);
        this.gardening.setTag(null);
        this.ghazals.setTag(null);
        this.golf.setTag(null);
        this.graphology.setTag(null);
        this.gujarati.setTag(null);
        this.gujaratii.setTag(null);
        this.health.setTag(null);
        this.heavymetal.setTag(null);
        this.hindi.setTag(null);
        this.hipHop.setTag(null);
        this.history.setTag(null);
        this.hockey.setTag(null);
        this.horror.setTag(null);
        this.house.setTag(null);
        this.humor.setTag(null);
        this.imafoodie.setTag(null);
        this.indClassical.setTag(null);
        this.indipop.setTag(null);
        this.internet.setTag(null);
        this.italian.setTag(null);
        this.jazz.setTag(null);
        this.joggingWalking.setTag(null);
        this.kannada.setTag(null);
        this.kashmiri.setTag(null);
        this.konkan.setTag(null);
        this.konkani.setTag(null);
        this.kutchi.setTag(null);
        this.learn.setTag(null);
        this.literature.setTag(null);
        this.magazines.setTag(null);
        this.malayalam.setTag(null);
        this.marati.setTag(null);
        this.martialarts.setTag(null);
        this.marwadi.setTag(null);
        // The root RelativeLayout sits in slot 0. It is the only bound view this subclass stores
        // in its own field, and it gets no click listener.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mexican.setTag(null);
        this.moviefanatic.setTag(null);
        this.movies.setTag(null);
        this.mughlai.setTag(null);
        this.music.setTag(null);
        this.musicInst.setTag(null);
        this.nature.setTag(null);
        this.noncommercial.setTag(null);
        this.notafoodie.setTag(null);
        this.notintomovies.setTag(null);
        this.notmusicfan.setTag(null);
        this.numerology.setTag(null);
        this.oriya.setTag(null);
        this.painting.setTag(null);
        this.palmistry.setTag(null);
        this.pets.setTag(null);
        this.philosophy.setTag(null);
        this.photography.setTag(null);
        this.poetry.setTag(null);
        this.politics.setTag(null);
        this.pop.setTag(null);
        this.punjabi.setTag(null);
        this.punjabii.setTag(null);
        this.puzzle.setTag(null);
        this.qawwali.setTag(null);
        this.rajasthani.setTag(null);
        this.rap.setTag(null);
        this.reading.setTag(null);
        this.reggae.setTag(null);
        this.romance.setTag(null);
        this.romantic.setTag(null);
        this.sciFic.setTag(null);
        this.scienceFiction.setTag(null);
        this.scrabble.setTag(null);
        this.selfhelp.setTag(null);
        this.shortFilms.setTag(null);
        this.shortStories.setTag(null);
        this.sindhi.setTag(null);
        this.singing.setTag(null);
        this.socialservice.setTag(null);
        this.southindian.setTag(null);
        this.sports.setTag(null);
        this.squash.setTag(null);
        this.sufi.setTag(null);
        this.sushi.setTag(null);
        this.swimmingWater.setTag(null);
        this.tabletennis.setTag(null);
        this.tamil.setTag(null);
        this.techno.setTag(null);
        this.television.setTag(null);
        this.telugu.setTag(null);
        this.tennis.setTag(null);
        this.theatre.setTag(null);
        this.thriller.setTag(null);
        this.travel.setTag(null);
        this.tulu.setTag(null);
        this.urdu.setTag(null);
        this.volleyball.setTag(null);
        this.weightlifting.setTag(null);
        this.westernclassic.setTag(null);
        this.westernwear.setTag(null);
        this.worldcinema.setTag(null);
        this.writing.setTag(null);
        this.yoga.setTag(null);
        this.yogaMeditation.setTag(null);
        // Links the root view to this binding object so the binding can later be looked up from
        // the root.
        setRootTag(root);
        // listeners
        mCallback205 = new OnClickListener(this, 120);
        // Listeners are not created in id order; only the second argument matters, because it
        // picks the case in _internalCallbackOnClick. mCallback205, created just before this line,
        // is the first listener built yet carries id 120.
        mCallback217 = new OnClickListener(this, 132);
        mCallback188 = new OnClickListener(this, 103);
        mCallback164 = new OnClickListener(this, 79);
        mCallback176 = new OnClickListener(this, 91);
        mCallback140 = new OnClickListener(this, 55);
        mCallback152 = new OnClickListener(this, 67);
        mCallback94 = new OnClickListener(this, 9);
        mCallback108 = new OnClickListener(this, 23);
        mCallback229 = new OnClickListener(this, 144);
        mCallback206 = new OnClickListener(this, 121);
        mCallback177 = new OnClickListener(this, 92);
        mCallback189 = new OnClickListener(this, 104);
        mCallback153 = new OnClickListener(this, 68);
        mCallback165 = new OnClickListener(this, 80);
        mCallback141 = new OnClickListener(this, 56);
        mCallback95 = new OnClickListener(this, 10);
        mCallback218 = new OnClickListener(this, 133);
        mCallback109 = new OnClickListener(this, 24);
        mCallback106 = new OnClickListener(this, 21);
        mCallback227 = new OnClickListener(this, 142);
        mCallback118 = new OnClickListener(this, 33);
        mCallback239 = new OnClickListener(this, 154);
        mCallback203 = new OnClickListener(this, 118);
        mCallback215 = new OnClickListener(this, 130);
        mCallback186 = new OnClickListener(this, 101);
        mCallback198 = new OnClickListener(this, 113);
        mCallback162 = new OnClickListener(this, 77);
        mCallback174 = new OnClickListener(this, 89);
        mCallback150 = new OnClickListener(this, 65);
        mCallback92 = new OnClickListener(this, 7);
        mCallback216 = new OnClickListener(this, 131);
        mCallback107 = new OnClickListener(this, 22);
        mCallback228 = new OnClickListener(this, 143);
        mCallback204 = new OnClickListener(this, 119);
        mCallback199 = new OnClickListener(this, 114);
        mCallback175 = new OnClickListener(this, 90);
        mCallback187 = new OnClickListener(this, 102);
        mCallback151 = new OnClickListener(this, 66);
        mCallback163 = new OnClickListener(this, 78);
        mCallback93 = new OnClickListener(this, 8);
        mCallback119 = new OnClickListener(this, 34);
        mCallback168 = new OnClickListener(this, 83);
        mCallback144 = new OnClickListener(this, 59);
        mCallback156 = new OnClickListener(this, 71);
        mCallback120 = new OnClickListener(this, 35);
        mCallback132 = new OnClickListener(this, 47);
        mCallback209 = new OnClickListener(this, 124);
        mCallback90 = new OnClickListener(this, 5);
        mCallback157 = new OnClickListener(this, 72);
        mCallback169 = new OnClickListener(this, 84);
        mCallback133 = new OnClickListener(this, 48);
        mCallback145 = new OnClickListener(this, 60);
        mCallback230 = new OnClickListener(this, 145);
        mCallback121 = new OnClickListener(this, 36);
        mCallback91 = new OnClickListener(this, 6);
        mCallback166 = new OnClickListener(this, 81);
        mCallback178 = new OnClickListener(this, 93);
        mCallback142 = new OnClickListener(this, 57);
        mCallback154 = new OnClickListener(this, 69);
        mCallback130 = new OnClickListener(this, 45);
        mCallback207 = new OnClickListener(this, 122);
        mCallback219 = new OnClickListener(this, 134);
        mCallback179 = new OnClickListener(this, 94);
        mCallback155 = new OnClickListener(this, 70);
        mCallback167 = new OnClickListener(this, 82);
        mCallback131 = new OnClickListener(this, 46);
        mCallback143 = new OnClickListener(this, 58);
        mCallback240 = new OnClickListener(this, 155);
        mCallback208 = new OnClickListener(this, 123);
        mCallback148 = new OnClickListener(this, 63);
        mCallback124 = new OnClickListener(this, 39);
        mCallback136 = new OnClickListener(this, 51);
        mCallback100 = new OnClickListener(this, 15);
        mCallback221 = new OnClickListener(this, 136);
        mCallback112 = new OnClickListener(this, 27);
        mCallback233 = new OnClickListener(this, 148);
        mCallback180 = new OnClickListener(this, 95);
        mCallback192 = new OnClickListener(this, 107);
        mCallback137 = new OnClickListener(this, 52);
        mCallback149 = new OnClickListener(this, 64);
        mCallback113 = new OnClickListener(this, 28);
        mCallback234 = new OnClickListener(this, 149);
        mCallback125 = new OnClickListener(this, 40);
        mCallback210 = new OnClickListener(this, 125);
        mCallback101 = new OnClickListener(this, 16);
        mCallback222 = new OnClickListener(this, 137);
        mCallback193 = new OnClickListener(this, 108);
        mCallback181 = new OnClickListener(this, 96);
        mCallback89 = new OnClickListener(this, 4);
        mCallback146 = new OnClickListener(this, 61);
        mCallback158 = new OnClickListener(this, 73);
        mCallback122 = new OnClickListener(this, 37);
        mCallback134 = new OnClickListener(this, 49);
        mCallback110 = new OnClickListener(this, 25);
        mCallback231 = new OnClickListener(this, 146);
        mCallback159 = new OnClickListener(this, 74);
        mCallback135 = new OnClickListener(this, 50);
        mCallback147 = new OnClickListener(this, 62);
        mCallback111 = new OnClickListener(this, 26);
        mCallback232 = new OnClickListener(this, 147);
        mCallback123 = new OnClickListener(this, 38);
        mCallback220 = new OnClickListener(this, 135);
        mCallback191 = new OnClickListener(this, 106);
        mCallback190 = new OnClickListener(this, 105);
        mCallback128 = new OnClickListener(this, 43);
        mCallback104 = new OnClickListener(this, 19);
        mCallback225 = new OnClickListener(this, 140);
        mCallback116 = new OnClickListener(this, 31);
        mCallback237 = new OnClickListener(this, 152);
        mCallback201 = new OnClickListener(this, 116);
        mCallback213 = new OnClickListener(this, 128);
        mCallback87 = new OnClickListener(this, 2);
        mCallback99 = new OnClickListener(this, 14);
        mCallback184 = new OnClickListener(this, 99);
        mCallback196 = new OnClickListener(this, 111);
        mCallback160 = new OnClickListener(this, 75);
        mCallback172 = new OnClickListener(this, 87);
        // mCallback86 gets id 1, the case that executeBindings wires to closeBtn.
        mCallback86 = new OnClickListener(this, 1);
        mCallback117 = new OnClickListener(this, 32);
        mCallback238 = new OnClickListener(this, 153);
        mCallback129 = new OnClickListener(this, 44);
        mCallback214 = new OnClickListener(this, 129);
        mCallback105 = new OnClickListener(this, 20);
        mCallback226 = new OnClickListener(this, 141);
        mCallback202 = new OnClickListener(this, 117);
        mCallback88 = new OnClickListener(this, 3);
        mCallback197 = new OnClickListener(this, 112);
        mCallback173 = new OnClickListener(this, 88);
        mCallback185 = new OnClickListener(this, 100);
        mCallback161 = new OnClickListener(this, 76);
        mCallback126 = new OnClickListener(this, 41);
        mCallback138 = new OnClickListener(this, 53);
        mCallback102 = new OnClickListener(this, 17);
        mCallback223 = new OnClickListener(this, 138);
        mCallback114 = new OnClickListener(this, 29);
        mCallback235 = new OnClickListener(this, 150);
        mCallback211 = new OnClickListener(this, 126);
        mCallback182 = new OnClickListener(this, 97);
        mCallback194 = new OnClickListener(this, 109);
        mCallback170 = new OnClickListener(this, 85);
        mCallback96 = new OnClickListener(this, 11);
        mCallback139 = new OnClickListener(this, 54);
        mCallback115 = new OnClickListener(this, 30);
        mCallback236 = new OnClickListener(this, 151);
        mCallback127 = new OnClickListener(this, 42);
        mCallback212 = new OnClickListener(this, 127);
        mCallback103 = new OnClickListener(this, 18);
        mCallback224 = new OnClickListener(this, 139);
        mCallback98 = new OnClickListener(this, 13);
        mCallback200 = new OnClickListener(this, 115);
        mCallback195 = new OnClickListener(this, 110);
        mCallback171 = new OnClickListener(this, 86);
        mCallback183 = new OnClickListener(this, 98);
        mCallback97 = new OnClickListener(this, 12);
        // Runs last so that all 155 listener fields exist before the first binding pass reads
        // them. It sets bit 0x2 and requests a rebind.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so a pending 0x1 bit is replaced. Nothing is lost by
     * this, because executeBindings acts only on 0x2 and the view model is read at click time.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for example right after construction (0x2) or after
     * setViewModel (0x1), until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 31, the same id setViewModel reports through notifyPropertyChanged;
     * any other id returns false and changes nothing. A value that is not an AddHobbiessViewModel
     * under id 31 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setViewModel((AddHobbiessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before marking bit 0x1, so any click handled afterwards reaches the
     * new one. The rebind it requests finds nothing to do for bit 0x1 in executeBindings, because
     * the listeners read mViewModel when clicked. Passing null turns every click into a no-op.
     */
    @Override
    public void setViewModel(AddHobbiessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Taken under the same lock that executeBindings uses to read and reset the bits, so
            // this bit cannot be lost between that read and that reset.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view model changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Always false: the superclass was told there are 0 observable fields, so no field change can
     * require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind that requestRebind schedules. It copies the dirty bits and clears them in
     * one locked step, so a bit set while the pass is running is kept for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 does work here. After construction the flags are 0x2, the test is true, and
        // all 155 views get their listener. A later setViewModel sets only 0x1; 0x1 & 0x2 is 0, so
        // nothing is reattached, and none needs to be, because the listeners already read
        // mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
                    // Each view gets the callback whose id matches its case in the switch; Thai
                    // gets mCallback203, and 203 minus 85 gives case 118.
                    this.Thai.setOnClickListener(mCallback203);
                    this.acting.setOnClickListener(mCallback87);
                    this.action.setOnClickListener(mCallback187);
                    this.adventureSports.setOnClickListener(mCallback174);
                    this.adventuresports.setOnClickListener(mCallback123);
                    this.aerobics.setOnClickListener(mCallback183);
                    this.alternativehealing.setOnClickListener(mCallback125);
                    this.arabic.setOnClickListener(mCallback214);
                    this.art.setOnClickListener(mCallback90);
                    this.assamese.setOnClickListener(mCallback231);
                    this.astrology.setOnClickListener(mCallback102);
                    this.astronomy.setOnClickListener(mCallback101);
                    this.awayfrombooks.setOnClickListener(mCallback162);
                    this.badminton.setOnClickListener(mCallback166);
                    this.basketball.setOnClickListener(mCallback165);
                    this.bengali.setOnClickListener(mCallback212);
                    this.bengalii.setOnClickListener(mCallback230);
                    this.billiards.setOnClickListener(mCallback181);
                    this.biographies.setOnClickListener(mCallback145);
                    this.blues.setOnClickListener(mCallback135);
                    this.bookclubs.setOnClickListener(mCallback121);
                    this.bookworm.setOnClickListener(mCallback160);
                    this.bowling.setOnClickListener(mCallback184);
                    this.busoccu.setOnClickListener(mCallback161);
                    // button gets mCallback240, so its clicks arrive as case 155.
                    this.button.setOnClickListener(mCallback240);
                    this.cardgames.setOnClickListener(mCallback176);
                    this.carrom.setOnClickListener(mCallback172);
                    this.casualwear.setOnClickListener(mCallback217);
                    this.chess.setOnClickListener(mCallback173);
                    this.chinese.setOnClickListener(mCallback201);
                    this.classics.setOnClickListener(mCallback194);
                    this.classicsbooks.setOnClickListener(mCallback158);
                    // closeBtn gets mCallback86, so its clicks arrive as case 1 and reach the same
                    // AddHobbiesActions call as every other view.
                    this.closeBtn.setOnClickListener(mCallback86);
                    this.collectibles.setOnClickListener(mCallback98);
                    this.comedy.setOnClickListener(mCallback188);
                    this.comics.setOnClickListener(mCallback148);
                    this.computergames.setOnClickListener(mCallback120);
                    this.continental.setOnClickListener(mCallback204);
                    this.cooking.setOnClickListener(mCallback92);
                    this.cricket.setOnClickListener(mCallback163);
                    this.crosswords.setOnClickListener(mCallback97);
                    this.cycling.setOnClickListener(mCallback168);
                    this.dancing.setOnClickListener(mCallback88);
                    this.designerwear.setOnClickListener(mCallback218);
                    this.devotional.setOnClickListener(mCallback126);
                    this.disco.setOnClickListener(mCallback127);
                    this.documentaries.setOnClickListener(mCallback191);
                    this.drama.setOnClickListener(mCallback190);
                    this.english.setOnClickListener(mCallback221);
                    this.epics.setOnClickListener(mCallback196);
                    this.ethnicwear.setOnClickListener(mCallback219);
                    this.fantasy.setOnClickListener(mCallback155);
                    this.filmSong.setOnClickListener(mCallback128);
                    this.filmmaking.setOnClickListener(mCallback103);
                    this.fishing.setOnClickListener(mCallback105);
                    this.football.setOnClickListener(mCallback164);
                    this.gardening.setOnClickListener(mCallback95);
                    this.ghazals.setOnClickListener(mCallback129);
                    this.golf.setOnClickListener(mCallback175);
                    this.graphology.setOnClickListener(mCallback99);
                    this.gujarati.setOnClickListener(mCallback208);
                    this.gujaratii.setOnClickListener(mCallback227);
                    this.health.setOnClickListener(mCallback109);
                    this.heavymetal.setOnClickListener(mCallback131);
                    this.hindi.setOnClickListener(mCallback223);
                    this.hipHop.setOnClickListener(mCallback130);
                    this.history.setOnClickListener(mCallback156);
                    this.hockey.setOnClickListener(mCallback171);
                    this.horror.setOnClickListener(mCallback193);
                    this.house.setOnClickListener(mCallback136);
                    this.humor.setOnClickListener(mCallback151);
                    this.imafoodie.setOnClickListener(mCallback215);
                    this.indClassical.setOnClickListener(mCallback133);
                    this.indipop.setOnClickListener(mCallback134);
                    this.internet.setOnClickListener(mCallback117);
                    this.italian.setOnClickListener(mCallback205);
                    this.jazz.setOnClickListener(mCallback137);
                    this.joggingWalking.setOnClickListener(mCallback177);
                    this.kannada.setOnClickListener(mCallback226);
                    this.kashmiri.setOnClickListener(mCallback232);
                    this.konkan.setOnClickListener(mCallback207);
                    this.konkani.setOnClickListener(mCallback233);
                    this.kutchi.setOnClickListener(mCallback234);
                    this.learn.setOnClickListener(mCallback118);
                    this.literature.setOnClickListener(mCallback152);
                    this.magazines.setOnClickListener(mCallback146);
                    this.malayalam.setOnClickListener(mCallback224);
                    this.marati.setOnClickListener(mCallback228);
                    this.martialarts.setOnClickListener(mCallback178);
                    this.marwadi.setOnClickListener(mCallback235);
                    this.mexican.setOnClickListener(mCallback206);
                    this.moviefanatic.setOnClickListener(mCallback199);
                    this.movies.setOnClickListener(mCallback115);
                    this.mughlai.setOnClickListener(mCallback209);
                    this.music.setOnClickListener(mCallback113);
                    this.musicInst.setOnClickListener(mCallback94);
                    this.nature.setOnClickListener(mCallback96);
                    this.noncommercial.setOnClickListener(mCallback197);
                    this.notafoodie.setOnClickListener(mCallback216);
                    this.notintomovies.setOnClickListener(mCallback200);
                    this.notmusicfan.setOnClickListener(mCallback144);
                    this.numerology.setOnClickListener(mCallback106);
                    this.oriya.setOnClickListener(mCallback236);
                    this.painting.setOnClickListener(mCallback89);
                    this.palmistry.setOnClickListener(mCallback104);
                    this.pets.setOnClickListener(mCallback100);
                    this.philosophy.setOnClickListener(mCallback153);
                    this.photography.setOnClickListener(mCallback91);
                    this.poetry.setOnClickListener(mCallback154);
                    this.politics.setOnClickListener(mCallback116);
                    this.pop.setOnClickListener(mCallback138);
                    this.punjabi.setOnClickListener(mCallback210);
                    this.punjabii.setOnClickListener(mCallback237);
                    this.puzzle.setOnClickListener(mCallback93);
                    this.qawwali.setOnClickListener(mCallback132);
                    this.rajasthani.setOnClickListener(mCallback211);
                    this.rap.setOnClickListener(mCallback139);
                    this.reading.setOnClickListener(mCallback112);
                    this.reggae.setOnClickListener(mCallback140);
                    this.romance.setOnClickListener(mCallback149);
                    this.romantic.setOnClickListener(mCallback189);
                    this.sciFic.setOnClickListener(mCallback192);
                    this.scienceFiction.setOnClickListener(mCallback150);
                    this.scrabble.setOnClickListener(mCallback179);
                    this.selfhelp.setOnClickListener(mCallback157);
                    this.shortFilms.setOnClickListener(mCallback195);
                    this.shortStories.setOnClickListener(mCallback147);
                    this.sindhi.setOnClickListener(mCallback238);
                    this.singing.setOnClickListener(mCallback107);
                    this.socialservice.setOnClickListener(mCallback122);
                    this.southindian.setOnClickListener(mCallback202);
                    this.sports.setOnClickListener(mCallback108);
                    this.squash.setOnClickListener(mCallback180);
                    this.sufi.setOnClickListener(mCallback141);
                    this.sushi.setOnClickListener(mCallback213);
                    this.swimmingWater.setOnClickListener(mCallback170);
                    this.tabletennis.setOnClickListener(mCallback182);
                    this.tamil.setOnClickListener(mCallback222);
                    this.techno.setOnClickListener(mCallback142);
                    this.television.setOnClickListener(mCallback119);
                    this.telugu.setOnClickListener(mCallback225);
                    this.tennis.setOnClickListener(mCallback169);
                    this.theatre.setOnClickListener(mCallback124);
                    this.thriller.setOnClickListener(mCallback159);
                    this.travel.setOnClickListener(mCallback110);
                    this.tulu.setOnClickListener(mCallback239);
                    this.urdu.setOnClickListener(mCallback229);
                    this.volleyball.setOnClickListener(mCallback167);
                    this.weightlifting.setOnClickListener(mCallback185);
                    this.westernclassic.setOnClickListener(mCallback143);
                    this.westernwear.setOnClickListener(mCallback220);
                    this.worldcinema.setOnClickListener(mCallback198);
                    this.writing.setOnClickListener(mCallback111);
                    this.yoga.setOnClickListener(mCallback114);
                    this.yogaMeditation.setOnClickListener(mCallback186);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads the view model and calls AddHobbiesActions with the clicked view. Ids
        // outside 1 to 155 match no case, so such a click does nothing.
        switch(sourceId) {
            // Id 1 belongs to mCallback86, which executeBindings attaches to closeBtn. Because
            // every case makes the same call, AddHobbiesActions must use the View argument to tell
            // closeBtn apart from the other 154 views.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The check runs on the local copy, so the field cannot turn null between the test
                // and the call below. With no view model set, the click is simply dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // callbackArg_0 is the View the listener received, passed on unchanged so the
                    // view model can see which view was clicked.
                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback87, which executeBindings sets on acting. The id is the
            // second constructor argument of OnClickListener, and it alone selects this case.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 3 is mCallback88 on dancing. A null mViewModel at click time drops the click
            // without queueing it, so clicks made before setViewModel have no effect.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 4 is mCallback89 on painting. The listener was attached once, on the pass that
            // saw bit 0x2, and stays attached across later setViewModel calls.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 5 is mCallback90 on art; 90 minus 85 gives 5, the same offset every callback
            // uses.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 6 is mCallback91 on photography. Because the view model is read at click time,
            // replacing it through setViewModel redirects this click without a rebind.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 7 is mCallback92 on cooking. That callback is created between mCallback150 and
            // mCallback216 in the constructor, which does not matter, because only the id links it
            // here.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 8 is mCallback93 on puzzle; what reaches AddHobbiesActions is the clicked view,
            // not this id.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 9 is mCallback94 on musicInst. If mViewModel is null, the local flag stays false
            // and the case only breaks out.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 10 is mCallback95 on gardening, handled exactly like the cases around it.
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 11 is mCallback96 on nature; the view model is read once into a local before it
            // is tested.
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 12 is mCallback97 on crosswords. mCallback97 is the last listener the constructor
            // builds before calling invalidateAll.
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 13 is mCallback98 on collectibles; a click with a null view model returns without
            // effect.
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 14 is mCallback99 on graphology; 99 minus 85 gives 14.
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 15 is mCallback100 on pets; 100 minus 85 gives 15.
            case 15: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 16 is mCallback101 on astronomy. Its neighbour astrology has id 17; the two cases
            // differ only in the View passed along.
            case 16: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 17 is mCallback102 on astrology. It is a separate callback from astronomy's,
            // although both end in the same method call.
            case 17: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 18 is mCallback103 on filmmaking, handled by the same view model call as every
            // other case.
            case 18: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 19 is mCallback104 on palmistry; a null view model makes the click a no-op.
            case 19: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 20 is mCallback105 on fishing; 105 minus 85 gives 20.
            case 20: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 21 is mCallback106 on numerology, attached during the binding pass that sees bit
            // 0x2.
            case 21: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 22 is mCallback107 on singing; the clicked view is forwarded to AddHobbiesActions
            // unchanged.
            case 22: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 23 is mCallback108 on sports. This clickable view is distinct from the
            // sportsLayout ScrollView in slot 162, which gets no listener.
            case 23: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 24 is mCallback109 on health, treated like every other case.
            case 24: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 25 is mCallback110 on travel; the view model is copied to a local before the null
            // test.
            case 25: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 26 is mCallback111 on writing; 111 minus 85 gives 26.
            case 26: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 27 is mCallback112 on reading; with no view model set, the click is ignored.
            case 27: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 28 is mCallback113 on music. It is separate from musicLayout in slot 160, which
            // receives no listener.
            case 28: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 29 is mCallback114 on yoga. yoga and yogaMeditation are different views with
            // different ids, 29 and 101.
            case 29: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 30 is mCallback115 on movies. It is separate from moviesLayout in slot 163 and
            // from moviefanatic, which has id 114.
            case 30: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 31 is mCallback116 on politics. This 31 is a click source id and is unrelated to
            // the variable id 31 in setVariable.
            case 31: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 32 is mCallback117 on internet; the call passes the clicked view through.
            case 32: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 33 is mCallback118 on learn; 118 minus 85 gives 33.
            case 33: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 34 is mCallback119 on television, handled like its neighbours.
            case 34: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 35 is mCallback120 on computergames; a null view model drops the click.
            case 35: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 36 is mCallback121 on bookclubs; its listener is set only in the 0x2 branch of
            // executeBindings.
            case 36: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 37 is mCallback122 on socialservice; 122 minus 85 gives 37.
            case 37: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 38 is mCallback123 on adventuresports. This lower-case field is a different view
            // from adventureSports, which uses mCallback174 and id 89.
            case 38: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 39 is mCallback124 on theatre, with the same null check as every case.
            case 39: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 40 is mCallback125 on alternativehealing; the clicked view goes to
            // AddHobbiesActions.
            case 40: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 41 is mCallback126 on devotional; 126 minus 85 gives 41.
            case 41: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 42 is mCallback127 on disco; a click made before any view model is set does
            // nothing.
            case 42: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 43 is mCallback128 on filmSong, handled like the surrounding cases.
            case 43: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 44 is mCallback129 on ghazals; the view model is read fresh on each click.
            case 44: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 45 is mCallback130 on hipHop; 130 minus 85 gives 45.
            case 45: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 46 is mCallback131 on heavymetal; it makes the same null-checked call.
            case 46: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 47 is mCallback132 on qawwali; the clicked view is passed unchanged.
            case 47: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 48 is mCallback133 on indClassical; it is reached only after executeBindings has
            // attached the listener.
            case 48: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 49 is mCallback134 on indipop; 134 minus 85 gives 49.
            case 49: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 50 is mCallback135 on blues; a null view model turns the click into a no-op.
            case 50: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 51 is mCallback136 on house, treated the same as every case.
            case 51: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 52 is mCallback137 on jazz; the local copy keeps the test and the call on the
            // same object.
            case 52: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 53 is mCallback138 on pop; 138 minus 85 gives 53.
            case 53: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 54 is mCallback139 on rap; it forwards the clicked view.
            case 54: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 55 is mCallback140 on reggae, handled like its neighbours.
            case 55: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 56 is mCallback141 on sufi; with no view model the case just breaks.
            case 56: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 57 is mCallback142 on techno; 142 minus 85 gives 57.
            case 57: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 58 is mCallback143 on westernclassic; its callback is built just before
            // mCallback240 in the constructor.
            case 58: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 59 is mCallback144 on notmusicfan; it makes the same view model call as the other
            // music choices.
            case 59: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 60 is mCallback145 on biographies; 145 minus 85 gives 60.
            case 60: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 61 is mCallback146 on magazines; a null view model drops the click.
            case 61: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 62 is mCallback147 on shortStories, handled like every case.
            case 62: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 63 is mCallback148 on comics; the clicked view goes through unchanged.
            case 63: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 64 is mCallback149 on romance. It is a different view from romantic, which has id
            // 104.
            case 64: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 65 is mCallback150 on scienceFiction. It is a different view from sciFic, which
            // has id 107.
            case 65: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 66 is mCallback151 on humor; 151 minus 85 gives 66.
            case 66: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 67 is mCallback152 on literature; the view model is read at the moment of the
            // click.
            case 67: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 68 is mCallback153 on philosophy, with the same null check.
            case 68: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 69 is mCallback154 on poetry; 154 minus 85 gives 69.
            case 69: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 70 is mCallback155 on fantasy. This 155 is a field number; the highest case id is
            // also 155, but it belongs to button.
            case 70: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 71 is mCallback156 on history, handled like its neighbours.
            case 71: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 72 is mCallback157 on selfhelp; a click with no view model does nothing.
            case 72: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 73 is mCallback158 on classicsbooks. It is distinct from classics, which has id
            // 109.
            case 73: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 74 is mCallback159 on thriller; 159 minus 85 gives 74.
            case 74: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 75 is mCallback160 on bookworm; the clicked view is forwarded.
            case 75: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 76 is mCallback161 on busoccu, with the same call as every case.
            case 76: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 77 is mCallback162 on awayfrombooks; 162 minus 85 gives 77.
            case 77: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 78 is mCallback163 on cricket; a null view model drops the click.
            case 78: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 79 is mCallback164 on football, handled like its neighbours.
            case 79: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 80 is mCallback165 on basketball; 165 minus 85 gives 80.
            case 80: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 81 is mCallback166 on badminton; the view model is copied locally before the
            // test.
            case 81: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 82 is mCallback167 on volleyball, making the same null-checked call.
            case 82: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 83 is mCallback168 on cycling; 168 minus 85 gives 83.
            case 83: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 84 is mCallback169 on tennis. It is separate from tabletennis, which has id 97.
            case 84: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 85 is mCallback170 on swimmingWater; the clicked view is passed unchanged.
            case 85: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 86 is mCallback171 on hockey; 171 minus 85 gives 86.
            case 86: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 87 is mCallback172 on carrom; with no view model set, nothing happens.
            case 87: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 88 is mCallback173 on chess, handled like every case.
            case 88: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 89 is mCallback174 on adventureSports. The lower-case adventuresports field is a
            // different view, with id 38.
            case 89: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 90 is mCallback175 on golf; 175 minus 85 gives 90.
            case 90: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 91 is mCallback176 on cardgames; it forwards the clicked view.
            case 91: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 92 is mCallback177 on joggingWalking, with the same null check.
            case 92: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 93 is mCallback178 on martialarts; 178 minus 85 gives 93.
            case 93: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 94 is mCallback179 on scrabble; a null view model drops the click.
            case 94: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 95 is mCallback180 on squash, handled like its neighbours.
            case 95: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 96 is mCallback181 on billiards; 181 minus 85 gives 96.
            case 96: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 97 is mCallback182 on tabletennis. It is distinct from tennis, which has id 84.
            case 97: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 98 is mCallback183 on aerobics; the view model is read at click time.
            case 98: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 99 is mCallback184 on bowling; 184 minus 85 gives 99.
            case 99: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 100 is mCallback185 on weightlifting; 185 minus 85 gives 100.
            case 100: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 101 is mCallback186 on yogaMeditation. It is distinct from yoga, which has id 29.
            case 101: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 102 is mCallback187 on action; the clicked view goes to AddHobbiesActions.
            case 102: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 103 is mCallback188 on comedy; a click made with no view model is ignored.
            case 103: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 104 is mCallback189 on romantic. It is separate from romance, which has id 64.
            case 104: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 105 is mCallback190 on drama; 190 minus 85 gives 105.
            case 105: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 106 is mCallback191 on documentaries, handled like every case.
            case 106: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 107 is mCallback192 on sciFic. It is separate from scienceFiction, which has id
            // 65.
            case 107: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 108 is mCallback193 on horror; it makes the same null-checked call.
            case 108: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 109 is mCallback194 on classics. It is distinct from classicsbooks, which has id
            // 73.
            case 109: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 110 is mCallback195 on shortFilms; 195 minus 85 gives 110.
            case 110: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 111 is mCallback196 on epics; the clicked view is forwarded.
            case 111: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 112 is mCallback197 on noncommercial; a null view model drops the click.
            case 112: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 113 is mCallback198 on worldcinema, handled like its neighbours.
            case 113: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 114 is mCallback199 on moviefanatic. It is separate from movies, which has id 30.
            case 114: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 115 is mCallback200 on notintomovies; 200 minus 85 gives 115.
            case 115: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 116 is mCallback201 on chinese; the view model is copied locally before the test.
            case 116: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 117 is mCallback202 on southindian, with the same call as every case.
            case 117: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 118 is mCallback203 on Thai, the one field whose name starts with a capital
            // letter.
            case 118: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 119 is mCallback204 on continental; 204 minus 85 gives 119.
            case 119: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 120 is mCallback205 on italian. That callback is the first one the constructor
            // creates, even though its id sits in the middle of the range.
            case 120: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 121 is mCallback206 on mexican; a click with no view model does nothing.
            case 121: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 122 is mCallback207 on konkan. It is a different view from konkani, which has id
            // 148.
            case 122: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 123 is mCallback208 on gujarati. It is a different view from gujaratii, which has
            // id 142.
            case 123: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 124 is mCallback209 on mughlai; 209 minus 85 gives 124.
            case 124: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 125 is mCallback210 on punjabi. It is a different view from punjabii, which has
            // id 152.
            case 125: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 126 is mCallback211 on rajasthani, handled like its neighbours.
            case 126: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 127 is mCallback212 on bengali. It is a different view from bengalii, which has
            // id 145.
            case 127: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 128 is mCallback213 on sushi; 213 minus 85 gives 128.
            case 128: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 129 is mCallback214 on arabic; the clicked view is passed unchanged.
            case 129: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 130 is mCallback215 on imafoodie; a null view model drops the click.
            case 130: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 131 is mCallback216 on notafoodie; it makes the same call as imafoodie and
            // differs only in the View passed.
            case 131: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 132 is mCallback217 on casualwear; 217 minus 85 gives 132.
            case 132: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 133 is mCallback218 on designerwear, handled like every case.
            case 133: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 134 is mCallback219 on ethnicwear; the view model is read at click time.
            case 134: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 135 is mCallback220 on westernwear; 220 minus 85 gives 135.
            case 135: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 136 is mCallback221 on english; with no view model set, the case just breaks.
            case 136: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 137 is mCallback222 on tamil, with the same null check.
            case 137: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 138 is mCallback223 on hindi; 223 minus 85 gives 138.
            case 138: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 139 is mCallback224 on malayalam; the clicked view goes to AddHobbiesActions.
            case 139: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 140 is mCallback225 on telugu, handled like its neighbours.
            case 140: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 141 is mCallback226 on kannada; 226 minus 85 gives 141.
            case 141: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 142 is mCallback227 on gujaratii. It is a different view from gujarati, which has
            // id 123.
            case 142: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 143 is mCallback228 on marati; a null view model drops the click.
            case 143: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 144 is mCallback229 on urdu; 229 minus 85 gives 144.
            case 144: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 145 is mCallback230 on bengalii. It is a different view from bengali, which has
            // id 127.
            case 145: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 146 is mCallback231 on assamese, handled like every case.
            case 146: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 147 is mCallback232 on kashmiri; the clicked view is forwarded.
            case 147: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 148 is mCallback233 on konkani. It is a different view from konkan, which has id
            // 122.
            case 148: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 149 is mCallback234 on kutchi; 234 minus 85 gives 149.
            case 149: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 150 is mCallback235 on marwadi; a click with no view model does nothing.
            case 150: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 151 is mCallback236 on oriya, with the same null-checked call.
            case 151: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 152 is mCallback237 on punjabii. It is a different view from punjabi, which has
            // id 125.
            case 152: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 153 is mCallback238 on sindhi; 238 minus 85 gives 153.
            case 153: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 154 is mCallback239 on tulu, handled like its neighbours.
            case 154: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
            // Id 155 is mCallback240 on button, the highest id. There is no default branch after
            // it, so any other id leaves the click unhandled.
            case 155: {
                // localize variables for thread safety
                // viewModel
                com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.AddHobbiesActions(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
