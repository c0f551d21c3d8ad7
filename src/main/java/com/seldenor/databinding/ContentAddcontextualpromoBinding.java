/*
 * Holds the 168 views of the content_addcontextualpromo layout and a bindable
 * AddHobbiessViewModel. The protected constructor takes the views in the same order the fields are
 * declared and stores each one once in its final field. 155 of them are TextViews; the rest are
 * nine ScrollViews, two LinearLayouts, one ImageView and one FlowLayout. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in the inherited
 * lookup, keyed by R.layout.content_addcontextualpromo, with the default component filled in when
 * none is given. mViewModel is assigned through an abstract setter and read back by getViewModel.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Binding for the content_addcontextualpromo layout: its views by id.
 */
public abstract class ContentAddcontextualpromoBinding extends ViewDataBinding {

  /**
   * First in both the field list and the parameter list. Names run in case-sensitive ASCII order,
   * where a capital T precedes every lowercase letter, so Thai comes before acting.
   */
  @NonNull
  public final android.widget.TextView Thai;

  /**
   * Public and final: any class may read this view and change its state, but nothing can reassign
   * the reference after construction.
   */
  @NonNull
  public final android.widget.TextView acting;

  @NonNull
  public final android.widget.TextView action;

  /**
   * Differs from adventuresports only in the case of one letter. The two are separate fields fed
   * by adjacent TextView parameters, views 4 and 5, so swapping those arguments still compiles.
   */
  @NonNull
  public final android.widget.TextView adventureSports;

  @NonNull
  public final android.widget.TextView adventuresports;

  @NonNull
  public final android.widget.TextView aerobics;

  @NonNull
  public final android.widget.TextView alternativehealing;

  @NonNull
  public final android.widget.TextView arabic;

  @NonNull
  public final android.widget.TextView art;

  @NonNull
  public final android.widget.TextView assamese;

  @NonNull
  public final android.widget.TextView astrology;

  @NonNull
  public final android.widget.TextView astronomy;

  @NonNull
  public final android.widget.TextView awayfrombooks;

  @NonNull
  public final android.widget.TextView badminton;

  @NonNull
  public final android.widget.TextView basketball;

  /**
   * bengali and bengalii are distinct TextView fields, views 16 and 17; the shorter name sorts
   * first because it is a prefix of the longer one.
   */
  @NonNull
  public final android.widget.TextView bengali;

  @NonNull
  public final android.widget.TextView bengalii;

  @NonNull
  public final android.widget.TextView billiards;

  @NonNull
  public final android.widget.TextView biographies;

  @NonNull
  public final android.widget.TextView blues;

  @NonNull
  public final android.widget.TextView bookclubs;

  /**
   * View 22 in the constructor's order and the first of the nine ScrollView fields. Its neighbours
   * are TextViews, so passing one of them here fails to compile.
   */
  @NonNull
  public final android.widget.ScrollView booksLayout;

  @NonNull
  public final android.widget.TextView bookworm;

  @NonNull
  public final android.widget.TextView bowling;

  @NonNull
  public final android.widget.TextView busoccu;

  /**
   * Typed as TextView, so callers reach it through the TextView API; a Button, being a TextView
   * subclass, could still be passed in.
   */
  @NonNull
  public final android.widget.TextView button;

  @NonNull
  public final android.widget.TextView cardgames;

  @NonNull
  public final android.widget.TextView carrom;

  @NonNull
  public final android.widget.TextView casualwear;

  @NonNull
  public final android.widget.TextView chess;

  @NonNull
  public final android.widget.TextView chinese;

  /**
   * classics and classicsbooks are separate TextViews, views 32 and 33; only the argument order
   * tells them apart.
   */
  @NonNull
  public final android.widget.TextView classics;

  @NonNull
  public final android.widget.TextView classicsbooks;

  /**
   * The only ImageView field, view 34, so a TextView argument placed here by mistake is a compile
   * error.
   */
  @NonNull
  public final android.widget.ImageView closeBtn;

  @NonNull
  public final android.widget.TextView collectibles;

  @NonNull
  public final android.widget.TextView comedy;

  @NonNull
  public final android.widget.TextView comics;

  @NonNull
  public final android.widget.TextView computergames;

  /**
   * A TextView like every field around it, view 39; nothing in its type separates it from its
   * neighbours, so only position decides which view lands here.
   */
  @NonNull
  public final android.widget.TextView contextualPromoTitle;

  @NonNull
  public final android.widget.TextView continental;

  @NonNull
  public final android.widget.TextView cooking;

  @NonNull
  public final android.widget.TextView cricket;

  @NonNull
  public final android.widget.TextView crosswords;

  @NonNull
  public final android.widget.ScrollView cuisineLayout;

  @NonNull
  public final android.widget.TextView cycling;

  @NonNull
  public final android.widget.TextView dancing;

  @NonNull
  public final android.widget.TextView designerwear;

  @NonNull
  public final android.widget.TextView devotional;

  @NonNull
  public final android.widget.TextView disco;

  @NonNull
  public final android.widget.TextView documentaries;

  @NonNull
  public final android.widget.TextView drama;

  /**
   * Third ScrollView, view 52, between the TextViews drama and english.
   */
  @NonNull
  public final android.widget.ScrollView dressLayout;

  @NonNull
  public final android.widget.TextView english;

  @NonNull
  public final android.widget.TextView epics;

  @NonNull
  public final android.widget.TextView ethnicwear;

  @NonNull
  public final android.widget.TextView fantasy;

  /**
   * filmSong sorts before filmmaking, views 57 and 58, because a capital S precedes a lowercase m
   * in ASCII.
   */
  @NonNull
  public final android.widget.TextView filmSong;

  @NonNull
  public final android.widget.TextView filmmaking;

  @NonNull
  public final android.widget.TextView fishing;

  /**
   * One of the two LinearLayout fields, view 60; layoutBottom, view 93, is the other.
   */
  @NonNull
  public final android.widget.LinearLayout flowParent;

  @NonNull
  public final android.widget.TextView football;

  @NonNull
  public final android.widget.TextView gardening;

  @NonNull
  public final android.widget.TextView ghazals;

  @NonNull
  public final android.widget.TextView golf;

  @NonNull
  public final android.widget.TextView graphology;

  /**
   * gujarati and gujaratii are distinct TextViews, views 66 and 67, in prefix order.
   */
  @NonNull
  public final android.widget.TextView gujarati;

  @NonNull
  public final android.widget.TextView gujaratii;

  @NonNull
  public final android.widget.TextView health;

  @NonNull
  public final android.widget.TextView heavymetal;

  @NonNull
  public final android.widget.TextView hindi;

  @NonNull
  public final android.widget.TextView hipHop;

  @NonNull
  public final android.widget.TextView history;

  /**
   * Fourth ScrollView, view 73, directly after the TextView history.
   */
  @NonNull
  public final android.widget.ScrollView hobbiesLayout;

  @NonNull
  public final android.widget.TextView hockey;

  @NonNull
  public final android.widget.TextView horror;

  @NonNull
  public final android.widget.TextView house;

  @NonNull
  public final android.widget.TextView humor;

  @NonNull
  public final android.widget.TextView imafoodie;

  /**
   * Sorts before indipop, views 79 and 80, because a capital C precedes a lowercase i.
   */
  @NonNull
  public final android.widget.TextView indClassical;

  @NonNull
  public final android.widget.TextView indipop;

  /**
   * Fifth ScrollView, view 81.
   */
  @NonNull
  public final android.widget.ScrollView interestLayout;

  @NonNull
  public final android.widget.TextView internet;

  @NonNull
  public final android.widget.TextView italian;

  @NonNull
  public final android.widget.TextView jazz;

  @NonNull
  public final android.widget.TextView joggingWalking;

  @NonNull
  public final android.widget.TextView kannada;

  @NonNull
  public final android.widget.TextView kashmiri;

  /**
   * konkan and konkani are distinct TextViews, views 88 and 89.
   */
  @NonNull
  public final android.widget.TextView konkan;

  @NonNull
  public final android.widget.TextView konkani;

  @NonNull
  public final android.widget.TextView kutchi;

  /**
   * Typed with com.wefika.flowlayout.FlowLayout rather than an Android widget class, so that
   * library must be on the compile classpath. It is view 91 and the only field of this type.
   */
  @NonNull
  public final com.wefika.flowlayout.FlowLayout languageFlowLayout;

  /**
   * Sixth ScrollView, view 92, placed between the FlowLayout and a LinearLayout, so a swap with
   * either of them fails to compile.
   */
  @NonNull
  public final android.widget.ScrollView languageLayout;

  /**
   * Second LinearLayout, view 93; a swap with flowParent would compile, since both share this
   * type.
   */
  @NonNull
  public final android.widget.LinearLayout layoutBottom;

  @NonNull
  public final android.widget.TextView learn;

  @NonNull
  public final android.widget.TextView literature;

  @NonNull
  public final android.widget.TextView magazines;

  @NonNull
  public final android.widget.TextView malayalam;

  @NonNull
  public final android.widget.TextView marati;

  @NonNull
  public final android.widget.TextView martialarts;

  @NonNull
  public final android.widget.TextView marwadi;

  @NonNull
  public final android.widget.TextView mexican;

  @NonNull
  public final android.widget.TextView moviefanatic;

  /**
   * moviefanatic, movies and moviesLayout are views 102 to 104, in that order; only moviesLayout
   * has a different type.
   */
  @NonNull
  public final android.widget.TextView movies;

  /**
   * Seventh ScrollView, view 104.
   */
  @NonNull
  public final android.widget.ScrollView moviesLayout;

  @NonNull
  public final android.widget.TextView mughlai;

  @NonNull
  public final android.widget.TextView music;

  @NonNull
  public final android.widget.TextView musicInst;

  /**
   * Eighth ScrollView, view 108.
   */
  @NonNull
  public final android.widget.ScrollView musicLayout;

  @NonNull
  public final android.widget.TextView nature;

  @NonNull
  public final android.widget.TextView noncommercial;

  @NonNull
  public final android.widget.TextView notafoodie;

  @NonNull
  public final android.widget.TextView notintomovies;

  @NonNull
  public final android.widget.TextView notmusicfan;

  @NonNull
  public final android.widget.TextView numerology;

  @NonNull
  public final android.widget.TextView oriya;

  @NonNull
  public final android.widget.TextView painting;

  @NonNull
  public final android.widget.TextView palmistry;

  @NonNull
  public final android.widget.TextView pets;

  @NonNull
  public final android.widget.TextView philosophy;

  @NonNull
  public final android.widget.TextView photography;

  @NonNull
  public final android.widget.TextView poetry;

  @NonNull
  public final android.widget.TextView politics;

  @NonNull
  public final android.widget.TextView pop;

  /**
   * punjabi and punjabii are distinct TextViews, views 124 and 125.
   */
  @NonNull
  public final android.widget.TextView punjabi;

  @NonNull
  public final android.widget.TextView punjabii;

  @NonNull
  public final android.widget.TextView puzzle;

  @NonNull
  public final android.widget.TextView qawwali;

  @NonNull
  public final android.widget.TextView rajasthani;

  @NonNull
  public final android.widget.TextView rap;

  @NonNull
  public final android.widget.TextView reading;

  @NonNull
  public final android.widget.TextView reggae;

  /**
   * romance and romantic are separate TextViews, views 132 and 133, ordered by their sixth
   * letters.
   */
  @NonNull
  public final android.widget.TextView romance;

  @NonNull
  public final android.widget.TextView romantic;

  /**
   * sciFic and scienceFiction are separate TextViews, views 134 and 135; a capital F sorts before
   * a lowercase e, which sets their order.
   */
  @NonNull
  public final android.widget.TextView sciFic;

  @NonNull
  public final android.widget.TextView scienceFiction;

  @NonNull
  public final android.widget.TextView scrabble;

  @NonNull
  public final android.widget.TextView selfhelp;

  @NonNull
  public final android.widget.TextView shortFilms;

  @NonNull
  public final android.widget.TextView shortStories;

  @NonNull
  public final android.widget.TextView sindhi;

  @NonNull
  public final android.widget.TextView singing;

  @NonNull
  public final android.widget.TextView socialservice;

  @NonNull
  public final android.widget.TextView southindian;

  @NonNull
  public final android.widget.TextView sports;

  /**
   * Ninth and last ScrollView, view 145.
   */
  @NonNull
  public final android.widget.ScrollView sportsLayout;

  @NonNull
  public final android.widget.TextView squash;

  @NonNull
  public final android.widget.TextView sufi;

  @NonNull
  public final android.widget.TextView sushi;

  /**
   * View 149; sorts after sushi because w follows u.
   */
  @NonNull
  public final android.widget.TextView swimmingWater;

  @NonNull
  public final android.widget.TextView tabletennis;

  @NonNull
  public final android.widget.TextView tamil;

  @NonNull
  public final android.widget.TextView techno;

  @NonNull
  public final android.widget.TextView television;

  @NonNull
  public final android.widget.TextView telugu;

  @NonNull
  public final android.widget.TextView tennis;

  @NonNull
  public final android.widget.TextView theatre;

  @NonNull
  public final android.widget.TextView thriller;

  @NonNull
  public final android.widget.TextView travel;

  @NonNull
  public final android.widget.TextView tulu;

  @NonNull
  public final android.widget.TextView urdu;

  @NonNull
  public final android.widget.TextView volleyball;

  @NonNull
  public final android.widget.TextView weightlifting;

  @NonNull
  public final android.widget.TextView westernclassic;

  @NonNull
  public final android.widget.TextView westernwear;

  @NonNull
  public final android.widget.TextView worldcinema;

  @NonNull
  public final android.widget.TextView writing;

  /**
   * yoga and yogaMeditation close both lists as views 167 and 168. A subclass must pass every view
   * in exactly this parameter order.
   */
  @NonNull
  public final android.widget.TextView yoga;

  @NonNull
  public final android.widget.TextView yogaMeditation;

  /**
   * Takes the 168 views by position after _localFieldCount, in field order, and positions in the
   * field comments count views only. Because 155 slots share the TextView type, the compiler
   * catches a misplaced argument only when it meets one of the 13 differently typed slots.
   */
  protected ContentAddcontextualpromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView Thai,
      android.widget.TextView acting,
      android.widget.TextView action,
      android.widget.TextView adventureSports,
      android.widget.TextView adventuresports,
      android.widget.TextView aerobics,
      android.widget.TextView alternativehealing,
      android.widget.TextView arabic,
      android.widget.TextView art,
      android.widget.TextView assamese,
      android.widget.TextView astrology,
      android.widget.TextView astronomy,
      android.widget.TextView awayfrombooks,
      android.widget.TextView badminton,
      android.widget.TextView basketball,
      android.widget.TextView bengali,
      android.widget.TextView bengalii,
      android.widget.TextView billiards,
      android.widget.TextView biographies,
      android.widget.TextView blues,
      android.widget.TextView bookclubs,
      android.widget.ScrollView booksLayout,
      android.widget.TextView bookworm,
      android.widget.TextView bowling,
      android.widget.TextView busoccu,
      android.widget.TextView button,
      android.widget.TextView cardgames,
      android.widget.TextView carrom,
      android.widget.TextView casualwear,
      android.widget.TextView chess,
      android.widget.TextView chinese,
      android.widget.TextView classics,
      android.widget.TextView classicsbooks,
      android.widget.ImageView closeBtn,
      android.widget.TextView collectibles,
      android.widget.TextView comedy,
      android.widget.TextView comics,
      android.widget.TextView computergames,
      android.widget.TextView contextualPromoTitle,
      android.widget.TextView continental,
      android.widget.TextView cooking,
      android.widget.TextView cricket,
      android.widget.TextView crosswords,
      android.widget.ScrollView cuisineLayout,
      android.widget.TextView cycling,
      android.widget.TextView dancing,
      android.widget.TextView designerwear,
      android.widget.TextView devotional,
      android.widget.TextView disco,
      android.widget.TextView documentaries,
      android.widget.TextView drama,
      android.widget.ScrollView dressLayout,
      android.widget.TextView english,
      android.widget.TextView epics,
      android.widget.TextView ethnicwear,
      android.widget.TextView fantasy,
      android.widget.TextView filmSong,
      android.widget.TextView filmmaking,
      android.widget.TextView fishing,
      android.widget.LinearLayout flowParent,
      android.widget.TextView football,
      android.widget.TextView gardening,
      android.widget.TextView ghazals,
      android.widget.TextView golf,
      android.widget.TextView graphology,
      android.widget.TextView gujarati,
      android.widget.TextView gujaratii,
      android.widget.TextView health,
      android.widget.TextView heavymetal,
      android.widget.TextView hindi,
      android.widget.TextView hipHop,
      android.widget.TextView history,
      android.widget.ScrollView hobbiesLayout,
      android.widget.TextView hockey,
      android.widget.TextView horror,
      android.widget.TextView house,
      android.widget.TextView humor,
      android.widget.TextView imafoodie,
      android.widget.TextView indClassical,
      android.widget.TextView indipop,
      android.widget.ScrollView interestLayout,
      android.widget.TextView internet,
      android.widget.TextView italian,
      android.widget.TextView jazz,
      android.widget.TextView joggingWalking,
      android.widget.TextView kannada,
      android.widget.TextView kashmiri,
      android.widget.TextView konkan,
      android.widget.TextView konkani,
      android.widget.TextView kutchi,
      com.wefika.flowlayout.FlowLayout languageFlowLayout,
      android.widget.ScrollView languageLayout,
      android.widget.LinearLayout layoutBottom,
      android.widget.TextView learn,
      android.widget.TextView literature,
      android.widget.TextView magazines,
      android.widget.TextView malayalam,
      android.widget.TextView marati,
      android.widget.TextView martialarts,
      android.widget.TextView marwadi,
      android.widget.TextView mexican,
      android.widget.TextView moviefanatic,
      android.widget.TextView movies,
      android.widget.ScrollView moviesLayout,
      android.widget.TextView mughlai,
      android.widget.TextView music,
      android.widget.TextView musicInst,
      android.widget.ScrollView musicLayout,
      android.widget.TextView nature,
      android.widget.TextView noncommercial,
      android.widget.TextView notafoodie,
      android.widget.TextView notintomovies,
      android.widget.TextView notmusicfan,
      android.widget.TextView numerology,
      android.widget.TextView oriya,
      android.widget.TextView painting,
      android.widget.TextView palmistry,
      android.widget.TextView pets,
      android.widget.TextView philosophy,
      android.widget.TextView photography,
      android.widget.TextView poetry,
      android.widget.TextView politics,
      android.widget.TextView pop,
      android.widget.TextView punjabi,
      android.widget.TextView punjabii,
      android.widget.TextView puzzle,
      android.widget.TextView qawwali,
      android.widget.TextView rajasthani,
      android.widget.TextView rap,
      android.widget.TextView reading,
      android.widget.TextView reggae,
      android.widget.TextView romance,
      android.widget.TextView romantic,
      android.widget.TextView sciFic,
      android.widget.TextView scienceFiction,
      android.widget.TextView scrabble,
      android.widget.TextView selfhelp,
      android.widget.TextView shortFilms,
      android.widget.TextView shortStories,
      android.widget.TextView sindhi,
      android.widget.TextView singing,
      android.widget.TextView socialservice,
      android.widget.TextView southindian,
      android.widget.TextView sports,
      android.widget.ScrollView sportsLayout,
      android.widget.TextView squash,
      android.widget.TextView sufi,
      android.widget.TextView sushi,
      android.widget.TextView swimmingWater,
      android.widget.TextView tabletennis,
      android.widget.TextView tamil,
      android.widget.TextView techno,
      android.widget.TextView television,
      android.widget.TextView telugu,
      android.widget.TextView tennis,
      android.widget.TextView theatre,
      android.widget.TextView thriller,
      android.widget.TextView travel,
      android.widget.TextView tulu,
      android.widget.TextView urdu,
      android.widget.TextView volleyball,
      android.widget.TextView weightlifting,
      android.widget.TextView westernclassic,
      android.widget.TextView westernwear,
      android.widget.TextView worldcinema,
      android.widget.TextView writing,
      android.widget.TextView yoga,
      android.widget.TextView yogaMeditation) {
    // The base constructor must run first, so any of these fields read while it runs would still
    // be null.
    super(_bindingComponent, _root, _localFieldCount);
    // this. is required because each parameter shadows its field; a bare Thai = Thai would assign
    // the parameter to itself and leave the final field unassigned, which is a compile error.
    this.Thai = Thai;
    this.acting = acting;
    this.action = action;
    // Each final field must be assigned exactly once in this body, so an omitted or doubled
    // assignment fails to compile. A crossed one such as this.adventureSports = adventuresports
    // would compile, because both sides are TextViews.
    this.adventureSports = adventureSports;
    this.adventuresports = adventuresports;
    this.aerobics = aerobics;
    this.alternativehealing = alternativehealing;
    this.arabic = arabic;
    this.art = art;
    this.assamese = assamese;
    this.astrology = astrology;
    this.astronomy = astronomy;
    this.awayfrombooks = awayfrombooks;
    this.badminton = badminton;
    this.basketball = basketball;
    this.bengali = bengali;
    this.bengalii = bengalii;
    this.billiards = billiards;
    this.biographies = biographies;
    this.blues = blues;
    this.bookclubs = bookclubs;
    this.booksLayout = booksLayout;
    this.bookworm = bookworm;
    this.bowling = bowling;
    this.busoccu = busoccu;
    this.button = button;
    this.cardgames = cardgames;
    this.carrom = carrom;
    this.casualwear = casualwear;
    this.chess = chess;
    this.chinese = chinese;
    this.classics = classics;
    this.classicsbooks = classicsbooks;
    this.closeBtn = closeBtn;
    this.collectibles = collectibles;
    this.comedy = comedy;
    this.comics = comics;
    this.computergames = computergames;
    this.contextualPromoTitle = contextualPromoTitle;
    this.continental = continental;
    this.cooking = cooking;
    this.cricket = cricket;
    this.crosswords = crosswords;
    this.cuisineLayout = cuisineLayout;
    this.cycling = cycling;
    this.dancing = dancing;
    this.designerwear = designerwear;
    this.devotional = devotional;
    this.disco = disco;
    this.documentaries = documentaries;
    this.drama = drama;
    this.dressLayout = dressLayout;
    this.english = english;
    this.epics = epics;
    this.ethnicwear = ethnicwear;
    this.fantasy = fantasy;
    this.filmSong = filmSong;
    this.filmmaking = filmmaking;
    this.fishing = fishing;
    this.flowParent = flowParent;
    this.football = football;
    this.gardening = gardening;
    this.ghazals = ghazals;
    this.golf = golf;
    this.graphology = graphology;
    this.gujarati = gujarati;
    this.gujaratii = gujaratii;
    this.health = health;
    this.heavymetal = heavymetal;
    this.hindi = hindi;
    this.hipHop = hipHop;
    this.history = history;
    this.hobbiesLayout = hobbiesLayout;
    this.hockey = hockey;
    this.horror = horror;
    this.house = house;
    this.humor = humor;
    this.imafoodie = imafoodie;
    this.indClassical = indClassical;
    this.indipop = indipop;
    this.interestLayout = interestLayout;
    this.internet = internet;
    this.italian = italian;
    this.jazz = jazz;
    this.joggingWalking = joggingWalking;
    this.kannada = kannada;
    this.kashmiri = kashmiri;
    this.konkan = konkan;
    this.konkani = konkani;
    this.kutchi = kutchi;
    // Stores the FlowLayout as passed; like every assignment here, it applies no null check.
    this.languageFlowLayout = languageFlowLayout;
    this.languageLayout = languageLayout;
    this.layoutBottom = layoutBottom;
    this.learn = learn;
    this.literature = literature;
    this.magazines = magazines;
    this.malayalam = malayalam;
    this.marati = marati;
    this.martialarts = martialarts;
    this.marwadi = marwadi;
    this.mexican = mexican;
    this.moviefanatic = moviefanatic;
    this.movies = movies;
    this.moviesLayout = moviesLayout;
    this.mughlai = mughlai;
    this.music = music;
    this.musicInst = musicInst;
    this.musicLayout = musicLayout;
    this.nature = nature;
    this.noncommercial = noncommercial;
    this.notafoodie = notafoodie;
    this.notintomovies = notintomovies;
    this.notmusicfan = notmusicfan;
    this.numerology = numerology;
    this.oriya = oriya;
    this.painting = painting;
    this.palmistry = palmistry;
    this.pets = pets;
    this.philosophy = philosophy;
    this.photography = photography;
    this.poetry = poetry;
    this.politics = politics;
    this.pop = pop;
    this.punjabi = punjabi;
    this.punjabii = punjabii;
    this.puzzle = puzzle;
    this.qawwali = qawwali;
    this.rajasthani = rajasthani;
    this.rap = rap;
    this.reading = reading;
    this.reggae = reggae;
    this.romance = romance;
    this.romantic = romantic;
    this.sciFic = sciFic;
    this.scienceFiction = scienceFiction;
    this.scrabble = scrabble;
    this.selfhelp = selfhelp;
    this.shortFilms = shortFilms;
    this.shortStories = shortStories;
    this.sindhi = sindhi;
    this.singing = singing;
    this.socialservice = socialservice;
    this.southindian = southindian;
    this.sports = sports;
    this.sportsLayout = sportsLayout;
    this.squash = squash;
    this.sufi = sufi;
    this.sushi = sushi;
    this.swimmingWater = swimmingWater;
    this.tabletennis = tabletennis;
    this.tamil = tamil;
    this.techno = techno;
    this.television = television;
    this.telugu = telugu;
    this.tennis = tennis;
    this.theatre = theatre;
    this.thriller = thriller;
    this.travel = travel;
    this.tulu = tulu;
    this.urdu = urdu;
    this.volleyball = volleyball;
    this.weightlifting = weightlifting;
    this.westernclassic = westernclassic;
    this.westernwear = westernwear;
    this.worldcinema = worldcinema;
    this.writing = writing;
    this.yoga = yoga;
    // After this line all 168 view fields are set; mViewModel is not touched here, so it starts
    // null.
    this.yogaMeditation = yogaMeditation;
  }

  @NonNull
  public static ContentAddcontextualpromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAddcontextualpromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result of inflateInternal is cast to this type. root may be null, and attachToRoot
    // decides whether the tree is added to it.
    return (ContentAddcontextualpromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_addcontextualpromo, root, attachToRoot, component);
  }

  @NonNull
  public static ContentAddcontextualpromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentAddcontextualpromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return (ContentAddcontextualpromoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_addcontextualpromo, null, false, component);
  }

  public static ContentAddcontextualpromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAddcontextualpromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view through the inherited bind with this
    // layout's id; the cast assumes that view came from content_addcontextualpromo.
    return (ContentAddcontextualpromoBinding) bind(component, view, R.layout.content_addcontextualpromo);
  }

  /**
   * Declared after the factories but part of the same state; the constructor never assigns it, so
   * it is null until a value is stored.
   */
  @androidx.databinding.Bindable
  protected com.seldenor.viewmodel.adddetail.AddHobbiessViewModel mViewModel;

  /**
   * Abstract, so what storing a view model triggers is left to the subclass; getViewModel only
   * returns the field.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable com.seldenor.viewmodel.adddetail.AddHobbiessViewModel viewModel);

  @androidx.annotation.Nullable
  public com.seldenor.viewmodel.adddetail.AddHobbiessViewModel getViewModel() {
    return mViewModel;
  }
}
