/*
 * Runs a swipe-driven maze game on Android through the B4A runtime. It builds the background,
 * menu, info, privacy, code-entry and game panels, loads bit-packed mazes from asset files and
 * draws them on stacked canvases. It moves the player along a double-resolution grid, times
 * rounds, scores them, and keeps score in step with a server through resumable HTTP jobs.
 * _initialize reads the persisted _settings map, draws the background and menu, and defers the
 * rest to a one-shot timer. A round then runs _startgame → _generatemaze → _drawmaze, touch →
 * _movehorizontal or _movevertical → tween → _checkcompleted. Ad requests go to main through its
 * "Callback" sub.
 */
package com.syremex.manicmaze;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.samples.httputils2.httpjob;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements SubDelegator so the B4A runtime can route named events such as "menu_click" or
 * "codekey_click" to this instance. The methods are found through the reflection table in htSubs.
 */
public class manicmaze_game extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance. The first instance fills it through loadHtSubs,
     * and later instances pass the filled table to their BA.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Must run before any field is used, because _class_globals assigns the fields. The BA object
	 * is created only once per instance. _class_globals runs again on each call.
	 */
	private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
		  ba = new BA(_ba, this, htSubs, "com.syremex.manicmaze.manicmaze_game");
		  if (htSubs == null) {
			  ba.loadHtSubs(this.getClass());
			  htSubs = ba.htSubs;
		  }
		  
      }
      // In shell mode _class_globals is called through reflection. Otherwise it is raised as the
      // "class_globals" event. Both paths run the same method.
      if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", manicmaze_game.class).invoke(this, new Object[] {null});
      } else {
          ba.raiseEvent2(null, true, "class_globals", false);
      }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public String _appname = "";
public anywheresoftware.b4a.objects.B4XViewWrapper _menupanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _gamepanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _infopanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mazecontainer = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _codepanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _headerpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _backgroundpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _resultpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _privacypanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _adsblockedpanel = null;
/**
 * Incremented only on time-outs in _progressbar_tick. _showadsblockedpanel compares it against 10.
 */
public int _adsblockedcounter = 0;
public anywheresoftware.b4a.objects.PanelWrapper _reviewpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public String _dirinternal = "";
public String _dirassets = "";
/**
 * Device layout scale. Pixel sizes from PerXToCurrent are divided by it to get the text-size units
 * that setTextSize takes. For example, 54 px at scale 3 gives size 18.
 */
public double _scale = 0;
public anywheresoftware.b4a.objects.Timer _createdatatimer = null;
public com.syremex.manicmaze.manicmaze_tween _tween = null;
/**
 * _imagewidth, _imageheight and _imageratio are scratch values. Every create method and _drawmaze
 * overwrites them before use, so nothing may rely on them between calls.
 */
public int _imagewidth = 0;
public int _imageheight = 0;
public float _imageratio = 0f;
public com.syremex.manicmaze.x2soundpool _soundpool = null;
public boolean _showprivacy = false;
public anywheresoftware.b4a.objects.WebViewWrapper _policywebview = null;
/**
 * Bitmap name stems for the privacy checkbox. _updateprivacycheckbox uses index 0 when
 * personalized ads are off and index 1 when they are on.
 */
public String[] _privacystates = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _privacycheckbox = null;
/**
 * True from _startgame until the round ends or the menu icon is tapped. It gates touch handling in
 * _pnlmaze_touch and label refreshes in the score subs.
 */
public boolean _isplaying = false;
public anywheresoftware.b4a.objects.PanelWrapper _mazepanel = null;
/**
 * The wall, path, grid, player, cursor and top image views are stacked in this order inside
 * _mazepanel. The top layer is drawn last, so move markers copied onto it cover the others.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _wallcanvas = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _wallimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _pathcanvas = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _pathimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _gridcanvas = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _gridimage = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _playerimage = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _cursorimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _playercanvas = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cursorcanvas = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _topimage = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _topcanvas = null;
/**
 * Maze size in cells, set from _difficulty in _generatemaze. _createreviewpanel also uses the pair
 * as scratch width and height.
 */
public int _mazecolumns = 0;
public int _mazerows = 0;
public int _cellwidth = 0;
public int _cellheight = 0;
/**
 * Pixel geometry for one maze, recomputed by _drawmaze from the game panel width and the column
 * count.
 */
public int _wallthickness = 0;
public int _passageoffset = 0;
public int _passagesize = 0;
public int _playersize = 0;
public int _touchstartx = 0;
public int _touchstarty = 0;
/**
 * Cell codes from the level file, indexed [column][row]. The 50×50 size is fixed in
 * _class_globals.
 */
public char[][] _mazecells = null;
/**
 * Movement grid at twice the cell resolution. Cell (c, r) owns grid squares (2c..2c+1, 2r..2r+1).
 * Even-even squares are corner posts, (2c, 2r+1) is the left wall slot, (2c+1, 2r) is the top wall
 * slot, and (2c+1, 2r+1) is the cell interior. Values are 'w', ' ', '-' or '|'.
 */
public char[][] _mazegrid = null;
/**
 * Player position on _mazegrid. Odd values are cell interiors, and (1, 1) is cell (0, 0).
 */
public int _playerx = 0;
public int _playery = 0;
/**
 * Axis of the move in progress: "h", "v", or "" when idle. The move methods set it and
 * _checkcompleted clears it.
 */
public String _moveaxis = "";
public anywheresoftware.b4a.objects.Timer _adtimer = null;
/**
 * Level file bytes, replaced by the asset contents in _generatemaze. _byteoffset and _bitoffset
 * form the read cursor for _readbits. _bitoffset runs 0..7 and counts from the most significant
 * bit.
 */
public byte[] _leveldata = null;
public int _bitoffset = 0;
public int _byteoffset = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _levelcompletedview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _levelfailedview = null;
public anywheresoftware.b4a.objects.PanelWrapper _progresspanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _progressimage1 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _progressimage2 = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _progressimage3 = null;
public anywheresoftware.b4a.objects.Timer _progresstimer = null;
/**
 * Round time limit in seconds, plus the start time in milliseconds. _progressbar_tick turns them
 * into _progressfraction from 0 up to 1 and beyond.
 */
public int _durationseconds = 0;
public long _starttime = 0;
public double _progressfraction = 0;
/**
 * Indexes 0, 1 and 2 of the label arrays hold score, rank and beat, matching the order of
 * _labeltexts.
 */
public String[] _labeltexts = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _labelsmain = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _labelsshadow = null;
public anywheresoftware.b4a.objects.LabelWrapper _codeinfolabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _codedisplaylabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _codeoklabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _codedellabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _codecancellabel = null;
/**
 * Text of the sixteen code-entry keys, one key per character.
 */
public String _hexdigits = "";
public String _serverurl = "";
public String _useragent = "";
public boolean _codeentryopen = false;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _menulogoview = null;
/**
 * _diffbuttonindex and _modebuttonindex point into _menubuttons and _menutags at the buttons whose
 * bitmaps _updatemenuicons swaps.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper[] _menubuttons = null;
public String[] _menutags = null;
public int _diffbuttonindex = 0;
public int _modebuttonindex = 0;
/**
 * _icontags, _iconviews, _iconlefts and _icontops are parallel arrays, one entry per corner or
 * bottom icon. _soundiconindex marks the sound icon.
 */
public String[] _icontags = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _iconviews = null;
public int[] _iconlefts = null;
public int[] _icontops = null;
public int _soundiconindex = 0;
/**
 * Name tables indexed by _difficulty, _timedmode and _soundoff. They build bitmap file names such
 * as "diff-hard.png".
 */
public String[] _difficultynames = null;
public String[] _modenames = null;
public String[] _soundnames = null;
public int _difficulty = 0;
/**
 * A value of 0 selects "timechallenge", the only mode in which the progress timer runs and
 * completion points are doubled.
 */
public int _timedmode = 0;
public int _soundoff = 0;
/**
 * The value "0" means no code is held yet. The score subs then skip the server, and
 * _createdata_tick requests a new code instead.
 */
public String _accesscode = "";
public int _score = 0;
/**
 * Points earned but not yet accepted by the server. It is persisted as "submitscore" and sent with
 * each score update.
 */
public int _pendingscore = 0;
public int _ranking = 0;
public String _beat = "";
public boolean _showpersonalads = false;
/**
 * Persistent settings map. _savesettings writes it whole to settings.ini, and _initialize reads it
 * back.
 */
public anywheresoftware.b4a.objects.collections.Map _settings = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public com.syremex.manicmaze.main _main = null;
/**
 * Fires only when the counter is exactly 10 and no ad has been shown. Completions do not raise the
 * counter, so it can match again until another time-out moves it to 11.
 */
public String  _showadsblockedpanel() throws Exception{
if (_adsblockedcounter==10 && main._interstitialshown==0) { 
_adsblockedpanel.setVisible(__c.True);};
return "";
}
/**
 * Slides the player along x from _playerx in _direction (+1 or -1). The player stops before a wall
 * square, or on the first junction after at least one step. The first '|' interior passed during
 * the move is highlighted. The logical position updates at once, and the image is tweened to the
 * matching pixel x. The tween calls checkCompleted when it ends.
 */
public String  _movehorizontal(int _start,int _direction) throws Exception{
int _x = 0;
boolean _markerdrawn = false;
int _steps = 0;
int _next = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _sr = null;
// Clears any marker left from the previous move before a new one can be drawn.
_topcanvas.DrawColor(__c.Colors.Transparent);
_moveaxis = "h";
_x = _playerx;
_markerdrawn = __c.False;
_steps = 0;
while (true) {
_next = _x+_direction;
// A wall stops the player before the wall square, so _steps counts only the squares entered. Walls
// on the right and bottom edges come from _drawmaze. Walls on the left and top edges come from the
// cell codes.
if (_mazegrid[_next][_playery]==BA.ObjectToChar("w")) { 
break;
 };
 // stop at a junction once the player has moved at least one step
if (_steps>0 && _mazegrid[_next][_playery]==BA.ObjectToChar(" ") && (_mazegrid[_next][_playery-1]==BA.ObjectToChar(" ") || _mazegrid[_next][_playery+1]==BA.ObjectToChar(" "))) { 
// A junction counts as a step, so the player lands on the junction itself. For example, starting
// at x=1 with open squares at 2 and 3, and an opening above 3: step 1 enters 2, then 3 is a
// junction, so _steps=2 and _playerx=3.
_steps = _steps+1;
break;
 };
if (_mazegrid[_next][_playery]==BA.ObjectToChar("|") && __c.Not(_markerdrawn)) { 
_sr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The source strip runs from half a grid square above the player's row to one and a half below,
// across the full width. For _playery=3 that is 1.25 to 2.25 cell widths. Source and destination
// rectangles are the same, so pixels copy in place onto the top layer.
_sr.Initialize((int) (0),(int) ((_playery-0.5)/2.0*_cellwidth),__c.PerXToCurrent((float) (100),ba),(int) ((_playery+1.5)/2.0*_cellwidth));
_topcanvas.DrawBitmap((android.graphics.Bitmap)(_gridcanvas.getBitmap().getObject()),(android.graphics.Rect)(_sr.getObject()),(android.graphics.Rect)(_sr.getObject()));
_markerdrawn = __c.True;
 };
_steps = _steps+1;
_x = _x+_direction;
}
_topimage.Invalidate();
// Updated before the tween starts, so _checkcompleted sees the final position when the animation
// ends.
_playerx = _playerx+_steps*_direction;
// Grid x converts to pixels as (x−1)/2 cell widths plus the wall block _passagesize. For example,
// x=3 → one cell width + _passagesize, which is the interior of column 1.
_tween.Animate((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_playerimage.getObject()))),(int) ((_playerx-1)/2.0*_cellwidth+_passagesize),_playerimage.getTop(),(float) (0.5),(float) (0),"easeOut","checkCompleted");
return "";
}
/**
 * Mirrors _movehorizontal along y. Its junction test looks at the squares left and right of each
 * interior. The marker comes from the path layer when a '-' interior is passed.
 */
public String  _movevertical(int _start,int _direction) throws Exception{
int _y = 0;
boolean _markerdrawn = false;
int _steps = 0;
int _next = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _sr = null;
_topcanvas.DrawColor(__c.Colors.Transparent);
_moveaxis = "v";
_y = _playery;
_markerdrawn = __c.False;
_steps = 0;
while (true) {
_next = _y+_direction;
if (_mazegrid[_playerx][_next]==BA.ObjectToChar("w")) { 
break;
 };
 // stop at a junction once the player has moved at least one step
if (_steps>0 && _mazegrid[_playerx][_next]==BA.ObjectToChar(" ") && (_mazegrid[_playerx-1][_next]==BA.ObjectToChar(" ") || _mazegrid[_playerx+1][_next]==BA.ObjectToChar(" "))) { 
_steps = _steps+1;
break;
 };
if (_mazegrid[_playerx][_next]==BA.ObjectToChar("-") && __c.Not(_markerdrawn)) { 
_sr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Copies a vertical strip of the path layer around the player's column, at the full height of the
// path image.
_sr.Initialize((int) ((_playerx-0.5)/2.0*_cellwidth),(int) (0),(int) ((_playerx+1.5)/2.0*_cellwidth),_pathimage.getHeight());
_topcanvas.DrawBitmap((android.graphics.Bitmap)(_pathcanvas.getBitmap().getObject()),(android.graphics.Rect)(_sr.getObject()),(android.graphics.Rect)(_sr.getObject()));
_markerdrawn = __c.True;
 };
_steps = _steps+1;
_y = _y+_direction;
}
_topimage.Invalidate();
_playery = _playery+_steps*_direction;
// Grid y converts to pixels the same way as x: (y−1)/2 cell heights plus _passagesize.
_tween.Animate((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_playerimage.getObject()))),_playerimage.getLeft(),(int) ((_playery-1)/2.0*_cellheight+_passagesize),(float) (0.5),(float) (0),"easeOut","checkCompleted");
return "";
}
/**
 * Gives every field its starting value. It runs from innerInitialize before _initialize, so
 * screen-relative values such as _iconlefts are computed from the ba passed in at that time.
 */
public String  _class_globals() throws Exception{
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_appname = "ManicMaze";
_menupanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_gamepanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_infopanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_mazecontainer = new anywheresoftware.b4a.objects.B4XViewWrapper();
_codepanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_headerpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_backgroundpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_resultpanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_privacypanel = new anywheresoftware.b4a.objects.B4XViewWrapper();
_adsblockedpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_adsblockedcounter = 0;
_reviewpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_dirinternal = "";
_dirassets = "";
_scale = 0;
_createdatatimer = new anywheresoftware.b4a.objects.Timer();
_tween = new com.syremex.manicmaze.manicmaze_tween();
_imagewidth = 0;
_imageheight = 0;
_imageratio = 0f;
_soundpool = new com.syremex.manicmaze.x2soundpool();
_showprivacy = __c.False;
_policywebview = new anywheresoftware.b4a.objects.WebViewWrapper();
_privacystates = new String[]{"privacy-off","privacy-on"};
_privacycheckbox = new anywheresoftware.b4a.objects.B4XViewWrapper();
_isplaying = __c.False;
_mazepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_wallcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_wallimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_pathcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pathimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_gridcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_gridimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_playerimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_cursorimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_playercanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cursorcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_topimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_topcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_mazecolumns = 0;
_mazerows = 0;
_cellwidth = 0;
_cellheight = 0;
_wallthickness = 0;
_passageoffset = 0;
_passagesize = 0;
_playersize = 0;
_touchstartx = 0;
_touchstarty = 0;
// Two 50×50 arrays, large enough for the biggest 20×20 maze. Its grid uses indexes 0..40 once
// _drawmaze sets the outer walls at index 40.
_mazecells = new char[(int) (50)][];
{
int d0 = _mazecells.length;
int d1 = (int) (50);
for (int i0 = 0;i0 < d0;i0++) {
_mazecells[i0] = new char[d1];
}
}
_mazegrid = new char[(int) (50)][];
{
int d0 = _mazegrid.length;
int d1 = (int) (50);
for (int i0 = 0;i0 < d0;i0++) {
_mazegrid[i0] = new char[d1];
}
}
_playerx = 0;
_playery = 0;
_moveaxis = "";
_adtimer = new anywheresoftware.b4a.objects.Timer();
// A placeholder. _generatemaze replaces it with the full contents of a level file.
_leveldata = new byte[(int) (165001)];
_bitoffset = 0;
_byteoffset = 0;
_levelcompletedview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_levelfailedview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_progresspanel = new anywheresoftware.b4a.objects.PanelWrapper();
_progressimage1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_progressimage2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_progressimage3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_progresstimer = new anywheresoftware.b4a.objects.Timer();
_durationseconds = 0;
_starttime = 0L;
_progressfraction = 0;
_labeltexts = new String[]{"SCORE","RANK","BEAT"};
_labelsmain = new anywheresoftware.b4a.objects.LabelWrapper[_labeltexts.length];
{
int d0 = _labelsmain.length;
for (int i0 = 0;i0 < d0;i0++) {
_labelsmain[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
_labelsshadow = new anywheresoftware.b4a.objects.LabelWrapper[_labeltexts.length];
{
int d0 = _labelsshadow.length;
for (int i0 = 0;i0 < d0;i0++) {
_labelsshadow[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
_codeinfolabel = new anywheresoftware.b4a.objects.LabelWrapper();
_codedisplaylabel = new anywheresoftware.b4a.objects.LabelWrapper();
_codeoklabel = new anywheresoftware.b4a.objects.LabelWrapper();
_codedellabel = new anywheresoftware.b4a.objects.LabelWrapper();
_codecancellabel = new anywheresoftware.b4a.objects.LabelWrapper();
_hexdigits = "0123456789ABCDEF";
// The request URL is the app name wrapped between two strings restored by _unshiftstring. Every
// server request in the resumable subs starts from it.
_serverurl = _unshiftstring("myyu?44rtsj~9stymnsl3gj4fuux4")+_appname+_unshiftstring("4qjfijwgtfwi3umu");
_useragent = _appname+"/1.1";
_codeentryopen = __c.False;
_typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_menulogoview = new anywheresoftware.b4a.objects.B4XViewWrapper();
_menubuttons = new anywheresoftware.b4a.objects.B4XViewWrapper[(int) (4)];
{
int d0 = _menubuttons.length;
for (int i0 = 0;i0 < d0;i0++) {
_menubuttons[i0] = new anywheresoftware.b4a.objects.B4XViewWrapper();
}
}
// Tags stay fixed even after _updatemenuicons changes the bitmaps, so _menu_click can always match
// "diff-normal" and "mode-timechallenge".
_menutags = new String[]{"play","diff-normal","mode-timechallenge","info"};
_diffbuttonindex = 1;
_modebuttonindex = 2;
// Index 0 is the sound icon. Its tag stays "sound_on" in both states, which is the value
// _icon_click matches.
_icontags = new String[]{"sound_on","more_games","share","privacy","help","close"};
_iconviews = new anywheresoftware.b4a.objects.B4XViewWrapper[_icontags.length];
{
int d0 = _iconviews.length;
for (int i0 = 0;i0 < d0;i0++) {
_iconviews[i0] = new anywheresoftware.b4a.objects.B4XViewWrapper();
}
}
// Icons 0 and 5 sit in the top corners. Icons 1–4 sit along the bottom edge, 11% of the screen
// width above it, one percent more than the 10% icon size.
_iconlefts = new int[]{__c.PerXToCurrent((float) (1),ba),__c.PerXToCurrent((float) (1),ba),__c.PerXToCurrent((float) (12),ba),__c.PerXToCurrent((float) (78),ba),__c.PerXToCurrent((float) (89),ba),__c.PerXToCurrent((float) (89),ba)};
_icontops = new int[]{__c.PerXToCurrent((float) (1),ba),(int) (__c.PerYToCurrent((float) (100),ba)-__c.PerXToCurrent((float) (11),ba)),(int) (__c.PerYToCurrent((float) (100),ba)-__c.PerXToCurrent((float) (11),ba)),(int) (__c.PerYToCurrent((float) (100),ba)-__c.PerXToCurrent((float) (11),ba)),(int) (__c.PerYToCurrent((float) (100),ba)-__c.PerXToCurrent((float) (11),ba)),__c.PerXToCurrent((float) (1),ba)};
_soundiconindex = 0;
_difficultynames = new String[]{"veryeasy","easy","normal","hard","veryhard","hardcore"};
_modenames = new String[]{"timechallenge","excercise"};
_soundnames = new String[]{"sound_on","sound_off"};
_difficulty = 0;
_timedmode = 0;
_soundoff = 0;
_accesscode = "";
_score = 0;
_pendingscore = 0;
_ranking = 0;
_beat = "";
_showpersonalads = __c.False;
_settings = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Tapping "CANCEL" closes code entry. If the game panel is at left 0, the code panel slides off
 * and a new round starts. Otherwise the menu is shown.
 */
public String  _codecancel_click() throws Exception{
_codeentryopen = __c.False;
if (_gamepanel.getLeft()==0) { 
_codepanel.setLeft(__c.PerXToCurrent((float) (100),ba));
_startgame();
 }else {
_showpanel(_menupanel);
 };
return "";
}
/**
 * Removes the last character, then revalidates, so OK hides again once the code is shorter than 15
 * characters.
 */
public String  _codedel_click() throws Exception{
if (_codedisplaylabel.getText().length()>0) { 
_codedisplaylabel.setText(BA.ObjectToCharSequence(_codedisplaylabel.getText().substring((int) (0),_codedisplaylabel.getText().length()-1)));};
_validatecode();
return "";
}
/**
 * Sender is the tapped key label, and its one-character text is appended. Input stops at 15
 * characters, the full code length that _validatecode checks.
 */
public String  _codekey_click() throws Exception{
 anywheresoftware.b4a.objects.LabelWrapper _b = null;
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.setObject((android.widget.TextView)(__c.Sender(ba)));
if (_codedisplaylabel.getText().length()<15) { 
_codedisplaylabel.setText(BA.ObjectToCharSequence(_codedisplaylabel.getText()+_b.getText()));};
_validatecode();
return "";
}
/**
 * Reachable only when _validatecode has shown OK. The code is stored in lower case and saved. A
 * round starts, then the score for the new code is fetched.
 */
public String  _codeok_click() throws Exception{
_accesscode = _codedisplaylabel.getText().toLowerCase();
_settings.Put((Object)("code"),(Object)(_accesscode));
_codeentryopen = __c.False;
_savesettings();
_startgame();
_fetchscore();
return "";
}
/**
 * The background bitmap has a 90:144 width:height ratio and is scaled to cover the whole screen.
 * Width is tried first. If the height falls short, the screen height is used instead and the image
 * is centered. For a 1080×1920 screen: height 1728 < 1920, so the size is 1200×1920 at left −60.
 */
public String  _createbackgroundpanel() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
_backgroundpanel = _xui.CreatePanel(ba,"");
_activity.AddView((android.view.View)(_backgroundpanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_imageratio = (float) (90d/(double)144);
_imagewidth = __c.PerXToCurrent((float) (100),ba);
_imageheight = (int) (_imagewidth/(double)_imageratio);
if (_imageheight<__c.PerYToCurrent((float) (100),ba)) { 
_imageheight = __c.PerYToCurrent((float) (100),ba);
_imagewidth = (int) (_imageheight*_imageratio);
 };
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v.setObject((android.view.View)(_createimageview("").getObject()));
_v.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(_dirassets,"background.png",_imagewidth,_imageheight,__c.True).getObject()));
_backgroundpanel.AddView((android.view.View)(_v.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)-_imagewidth)/(double)2),(int) ((__c.PerYToCurrent((float) (100),ba)-_imageheight)/(double)2),_imagewidth,_imageheight);
return "";
}
/**
 * Builds a half-transparent black overlay with an info text, a display line and sixteen hex key
 * labels. The keys raise "codekey" events. OK, DEL and CANCEL labels follow. The panel starts
 * hidden and is shown through _showpanel.
 */
public String  _createcodepanel() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
int _i = 0;
_codepanel = _xui.CreatePanel(ba,"");
_codepanel.setColor(_xui.Color_ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
_codepanel.setVisible(__c.False);
_activity.AddView((android.view.View)(_codepanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_codeinfolabel = new anywheresoftware.b4a.objects.LabelWrapper();
_codeinfolabel.Initialize(ba,"");
_codeinfolabel.setTextColor(__c.Colors.White);
_codeinfolabel.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_codeinfolabel.setTextSize((float) (__c.PerXToCurrent((float) (5),ba)/(double)_scale));
_codeinfolabel.setGravity(__c.Gravity.CENTER);
_codeinfolabel.setText(BA.ObjectToCharSequence("THIS CODE HAS BEEN GENERATED FOR YOU TO KEEP TRACK OF YOUR SCORE OVER MULTIPLE DEVICES."+__c.CRLF+__c.CRLF+"TAKE NOTE OF THIS CODE IF YOU USE MULTIPLE DEVICES."+__c.CRLF+__c.CRLF+"IF YOU ALREADY HAVE A CODE FROM ANOTHER DEVICE THEN ENTER IT HERE OR PRESS OK TO CONTINUE."+__c.CRLF+__c.CRLF+"VIEW THIS PAGE AGAIN BY PRESSING THE LOGO."));
_codepanel.AddView((android.view.View)(_codeinfolabel.getObject()),(int) (0),__c.PerYToCurrent((float) (1),ba),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (55),ba));
_codedisplaylabel.Initialize(ba,"");
_codedisplaylabel.setTextColor(__c.Colors.White);
_codedisplaylabel.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_codedisplaylabel.setTextSize((float) (__c.PerXToCurrent((float) (5),ba)/(double)_scale));
_codedisplaylabel.setGravity(__c.Gravity.CENTER);
_codepanel.AddView((android.view.View)(_codedisplaylabel.getObject()),(int) (0),__c.PerYToCurrent((float) (65),ba),__c.PerXToCurrent((float) (100),ba),__c.PerXToCurrent((float) (10),ba));
{
final int step16 = 1;
final int limit16 = (int) (_hexdigits.length()-1);
for (_i = (int) (0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.Initialize(ba,"codekey");
_b.setTextColor(__c.Colors.White);
_b.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_b.setTextSize((float) (__c.PerXToCurrent((float) (5),ba)/(double)_scale));
_b.setGravity(__c.Gravity.CENTER);
_b.setText(BA.ObjectToCharSequence(_hexdigits.charAt(_i)));
// Each key is 6% of the width wide, starting at 2%. Key 15 therefore ends at 2 + 15·6 + 6 = 98%.
_codepanel.AddView((android.view.View)(_b.getObject()),(int) (__c.PerXToCurrent((float) (2),ba)+_i*__c.PerXToCurrent((float) (6),ba)),__c.PerYToCurrent((float) (75),ba),__c.PerXToCurrent((float) (6),ba),__c.PerXToCurrent((float) (6),ba));
 }
};
_codeoklabel.Initialize(ba,"codeOk");
_codeoklabel.setText(BA.ObjectToCharSequence("OK"));
_codeoklabel.setTextColor(__c.Colors.White);
_codeoklabel.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_codeoklabel.setTextSize((float) (__c.PerXToCurrent((float) (5),ba)/(double)_scale));
_codeoklabel.setGravity(__c.Gravity.CENTER);
// The three action labels are centered at 20%, 50% and 80% of the width. Each left edge is the
// center minus half of the 20% width.
_codepanel.AddView((android.view.View)(_codeoklabel.getObject()),(int) (__c.PerXToCurrent((float) (20),ba)-__c.PerXToCurrent((float) (10),ba)),__c.PerYToCurrent((float) (85),ba),__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (10),ba));
_codedellabel.Initialize(ba,"codeDel");
_codedellabel.setText(BA.ObjectToCharSequence("DEL"));
_codedellabel.setTextColor(__c.Colors.White);
_codedellabel.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_codedellabel.setTextSize((float) (__c.PerXToCurrent((float) (5),ba)/(double)_scale));
_codedellabel.setGravity(__c.Gravity.CENTER);
_codepanel.AddView((android.view.View)(_codedellabel.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.PerXToCurrent((float) (10),ba)),__c.PerYToCurrent((float) (85),ba),__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (10),ba));
_codecancellabel.Initialize(ba,"codeCancel");
_codecancellabel.setText(BA.ObjectToCharSequence("CANCEL"));
_codecancellabel.setTextColor(__c.Colors.White);
_codecancellabel.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_codecancellabel.setTextSize((float) (__c.PerXToCurrent((float) (5),ba)/(double)_scale));
_codecancellabel.setGravity(__c.Gravity.CENTER);
_codepanel.AddView((android.view.View)(_codecancellabel.getObject()),(int) (__c.PerXToCurrent((float) (80),ba)-__c.PerXToCurrent((float) (10),ba)),__c.PerYToCurrent((float) (85),ba),__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (10),ba));
return "";
}
/**
 * Disables its own timer first, so the deferred build runs only once. The typeface must be loaded
 * before the panels that use it are built. Sounds are loaded by name for later playSound calls.
 * The 15 s ad timer is set up here but enabled only by _startgame. A code of "0" triggers a code
 * request; any other code triggers a score fetch.
 */
public String  _createdata_tick() throws Exception{
_createdatatimer.setEnabled(__c.False);
_typeface.setObject((android.graphics.Typeface)(__c.Typeface.LoadFromAssets("agbookrounded.ttf")));
_createinfopanel();
_creategamepanel();
_createprivacypanel();
_createcodepanel();
_soundpool._initialize(ba);
_soundpool.loadSound("tick",_dirassets,"tick.mp3");
_soundpool.loadSound("levelcompleted",_dirassets,"levelcompleted.mp3");
_soundpool.loadSound("levelfailed",_dirassets,"levelfailed.mp3");
_adtimer.Initialize(ba,"tmrLoadAd",(long) (15*1000));
if ((_accesscode).equals(BA.NumberToString(0))) { 
_fetchcode();
 }else {
_fetchscore();
 };
return "";
}
/**
 * Order matters: each later part is placed from an earlier part's top and height. The header goes
 * first, then the progress bar under it, then the maze under the bar. The result, review and ads
 * overlays are added last so they sit above the maze.
 */
public String  _creategamepanel() throws Exception{
_gamepanel = _xui.CreatePanel(ba,"");
_gamepanel.setVisible(__c.False);
_activity.AddView((android.view.View)(_gamepanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_createtopbar();
_createprogressbars();
_createmazepanel();
_createresultpanels();
_createreviewpanel();
return "";
}
public String  _createmazepanel() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _sr = null;
_mazecontainer = _xui.CreatePanel(ba,"");
// Starts half a percent of the width below the progress bar, which must therefore already exist.
_gamepanel.AddView((android.view.View)(_mazecontainer.getObject()),(int) (0),(int) (_progresspanel.getTop()+_progresspanel.getHeight()+__c.PerXToCurrent((float) (0.5),ba)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The "pnlMaze" event name routes touches to _pnlmaze_touch.
_mazepanel.Initialize(ba,"pnlMaze");
_mazecontainer.AddView((android.view.View)(_mazepanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_wallimage.Initialize(ba,"");
_mazepanel.AddView((android.view.View)(_wallimage.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_wallcanvas.Initialize((android.view.View)(_wallimage.getObject()));
_pathimage.Initialize(ba,"");
_mazepanel.AddView((android.view.View)(_pathimage.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_pathcanvas.Initialize((android.view.View)(_pathimage.getObject()));
_gridimage.Initialize(ba,"");
_mazepanel.AddView((android.view.View)(_gridimage.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_gridcanvas.Initialize((android.view.View)(_gridimage.getObject()));
_playerimage.Initialize(ba,"");
_playerimage.setTag((Object)("player"));
// The player and cursor start at 10% of the width square. _drawmaze later resizes them to
// _playersize, and each canvas is set up on its view right after the view is added.
_mazepanel.AddView((android.view.View)(_playerimage.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (10),ba));
_playercanvas.Initialize((android.view.View)(_playerimage.getObject()));
_sr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_sr.Initialize((int) (0),(int) (0),_playerimage.getWidth(),_playerimage.getHeight());
// The player is a filled square. The cursor at 535 uses the same color but only an outline, with a
// stroke of 5% of the width.
_playercanvas.DrawRect((android.graphics.Rect)(_sr.getObject()),-12151845,__c.True,(float) (0));
_playerimage.Invalidate();
_cursorimage.Initialize(ba,"");
_mazepanel.AddView((android.view.View)(_cursorimage.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (10),ba));
_cursorcanvas.Initialize((android.view.View)(_cursorimage.getObject()));
_sr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_sr.Initialize((int) (0),(int) (0),_cursorimage.getWidth(),_cursorimage.getHeight());
_cursorcanvas.DrawRect((android.graphics.Rect)(_sr.getObject()),-12151845,__c.False,__c.PerXToCurrent((float) (5),ba));
_cursorimage.Invalidate();
_topimage.Initialize(ba,"");
_mazepanel.AddView((android.view.View)(_topimage.getObject()),(int) (0),__c.PerYToCurrent((float) (0),ba),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_topcanvas.Initialize((android.view.View)(_topimage.getObject()));
return "";
}
/**
 * Returns a new ImageView whose events use the given prefix. An empty name is used where the view
 * needs no events.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper  _createimageview(String _eventname) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,_eventname);
return _iv;
}
/**
 * The panel starts off-screen at left = 100% of the width. _showinfo tweens it in, and tapping it
 * raises "infoClose", which tweens it back out. The instructions image keeps a 0.9196 width:height
 * ratio and is centered.
 */
public String  _createinfopanel() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_infopanel = _xui.CreatePanel(ba,"infoClose");
_activity.AddView((android.view.View)(_infopanel.getObject()),__c.PerXToCurrent((float) (100),ba),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_imageratio = 0.91958493F;
_imagewidth = __c.PerXToCurrent((float) (100),ba);
_imageheight = (int) (_imagewidth/(double)_imageratio);
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"ivinfo");
_v.setObject((android.view.View)(_iv.getObject()));
_v.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(_dirassets,"instructions.png",_imagewidth,_imageheight,__c.True).getObject()));
_infopanel.AddView((android.view.View)(_v.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)-_imagewidth)/(double)2),(int) ((__c.PerYToCurrent((float) (100),ba)-_imageheight)/(double)2),_imagewidth,_imageheight);
return "";
}
/**
 * The logo is 70% of the width. Below it, the four buttons are 50% wide at a 4:1 ratio, and the
 * remaining height is shared evenly among them. For example, with the first button at y=600 on a
 * 1920 px screen, spacing is 330, so the tops are 600, 930, 1260 and 1590.
 */
public String  _createmenu() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
int _y = 0;
int _x = 0;
int _spacing = 0;
int _i = 0;
_menupanel = _xui.CreatePanel(ba,"");
_activity.AddView((android.view.View)(_menupanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_imageratio = 1.2296296F;
_imagewidth = __c.PerXToCurrent((float) (70),ba);
_imageheight = (int) (_imagewidth/(double)_imageratio);
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"menuLogo");
_menulogoview.setObject((android.view.View)(_iv.getObject()));
_menulogoview.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(_dirassets,"logo.png",_imagewidth,_imageheight,__c.True).getObject()));
_menupanel.AddView((android.view.View)(_menulogoview.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)-_imagewidth)/(double)2),__c.PerYToCurrent((float) (1),ba),_imagewidth,_imageheight);
_imageratio = 0.25F;
_imagewidth = __c.PerXToCurrent((float) (50),ba);
_imageheight = (int) (_imagewidth*_imageratio);
// The button area starts at the logo top plus 1.1 logo heights, leaving a gap of a tenth of the
// logo height.
_y = (int) (_menulogoview.getTop()+_menulogoview.getHeight()*1.1);
_x = (int) ((__c.PerXToCurrent((float) (100),ba)-_imagewidth)/(double)2);
_spacing = (int) ((__c.PerYToCurrent((float) (100),ba)-_y)/(double)_menubuttons.length);
_i = 0;
{
final int step20 = 1;
final int limit20 = (int) (_menubuttons.length-1);
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"menu");
_menubuttons[_i].setObject((android.view.View)(_iv.getObject()));
_menubuttons[_i].setTag((Object)(_menutags[_i]));
_menubuttons[_i].SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(_dirassets,_menutags[_i]+".png",_imagewidth,_imageheight,__c.True).getObject()));
_menupanel.AddView((android.view.View)(_menubuttons[_i].getObject()),_x,(int) (_i*_spacing+_y),_imagewidth,_imageheight);
 }
};
_imageratio = (float) (88d/(double)88);
_imagewidth = __c.PerXToCurrent((float) (10),ba);
_imageheight = (int) (_imagewidth*_imageratio);
{
final int step30 = 1;
final int limit30 = (int) (_icontags.length-1);
for (_i = (int) (0) ; (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30)) ) {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"icon");
_iconviews[_i].setObject((android.view.View)(_iv.getObject()));
_iconviews[_i].setTag((Object)(_icontags[_i]));
_iconviews[_i].SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(_dirassets,_icontags[_i]+".png",_imagewidth,_imageheight,__c.True).getObject()));
_menupanel.AddView((android.view.View)(_iconviews[_i].getObject()),_iconlefts[_i],_icontops[_i],_imagewidth,_imageheight);
 }
};
// Replaces the default bitmaps, loaded from the tags, with ones matching the saved sound,
// difficulty and mode.
_updatemenuicons();
return "";
}
/**
 * Both result images share the same centered 80%-wide slot inside one hidden overlay.
 * _checkcompleted or _progressbar_tick shows only the one that fits the outcome. Their event names
 * route taps to _levelcompleted_click and _levelfailed_click.
 */
public String  _createresultpanels() throws Exception{
_imagewidth = __c.PerXToCurrent((float) (80),ba);
_imageheight = (int) (_imagewidth/0.9195849546044098);
_resultpanel = _xui.CreatePanel(ba,"");
_resultpanel.setColor(_xui.Color_ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
_resultpanel.setVisible(__c.False);
_gamepanel.AddView((android.view.View)(_resultpanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_levelcompletedview.setObject((android.view.View)(_createimageview("levelCompleted").getObject()));
_levelcompletedview.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(__c.File.getDirAssets(),"levelcompleted.png",_imagewidth,_imageheight,__c.True).getObject()));
_levelcompletedview.setVisible(__c.False);
_resultpanel.AddView((android.view.View)(_levelcompletedview.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)-_imagewidth)/(double)2),(int) ((__c.PerYToCurrent((float) (100),ba)-_imageheight)/(double)2),_imagewidth,_imageheight);
_levelfailedview.setObject((android.view.View)(_createimageview("levelFailed").getObject()));
_levelfailedview.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(__c.File.getDirAssets(),"levelfailed.png",_imagewidth,_imageheight,__c.True).getObject()));
_levelfailedview.setVisible(__c.False);
_resultpanel.AddView((android.view.View)(_levelfailedview.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)-_imagewidth)/(double)2),(int) ((__c.PerYToCurrent((float) (100),ba)-_imageheight)/(double)2),_imagewidth,_imageheight);
return "";
}
/**
 * The panel starts off-screen to the right. Its "privacypolicy" event tweens it away on tap. The
 * checkbox sits 76% down the policy image, and the HTML text from the assets fills 55% of the
 * image height starting 20% down. JavaScript and zoom are off in the web view.
 */
public String  _createprivacypanel() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
int _policywidth = 0;
int _policyheight = 0;
int _notextw = 0;
int _notexth = 0;
String _str = "";
_privacypanel = _xui.CreatePanel(ba,"privacypolicy");
_privacypanel.SetColorAndBorder(_xui.Color_ARGB((int) (0),(int) (0),(int) (0),(int) (0)),(int) (0),__c.Colors.Black,(int) (0));
_activity.AddView((android.view.View)(_privacypanel.getObject()),__c.PerXToCurrent((float) (100),ba),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_imageratio = 0.91958493F;
_policywidth = __c.PerXToCurrent((float) (100),ba);
_policyheight = (int) (_policywidth/(double)_imageratio);
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v.setObject((android.view.View)(_createimageview("").getObject()));
_v.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(_dirassets,"privacypolicy.png",_policywidth,_policyheight,__c.True).getObject()));
_privacypanel.AddView((android.view.View)(_v.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)-_policywidth)/(double)2),(int) ((__c.PerYToCurrent((float) (100),ba)-_policyheight)/(double)2),_policywidth,_policyheight);
_imagewidth = __c.PerXToCurrent((float) (10),ba);
_imageheight = __c.PerXToCurrent((float) (10),ba);
_privacycheckbox.setObject((android.view.View)(_createimageview("ivPolicyCheckboxState").getObject()));
_privacycheckbox.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(_dirassets,"privacy-on.png",_imagewidth,_imageheight,__c.True).getObject()));
_privacypanel.AddView((android.view.View)(_privacycheckbox.getObject()),__c.PerXToCurrent((float) (6),ba),(int) (_v.getTop()+_policyheight*0.76),_imagewidth,_imageheight);
_notextw = (int) (_policywidth*0.9);
_notexth = (int) (_policyheight*0.55);
_str = __c.File.ReadString(_dirassets,"privacy_policy.html");
_policywebview.Initialize(ba,"wvPolicy");
_policywebview.setZoomEnabled(__c.False);
_policywebview.setJavaScriptEnabled(__c.False);
_policywebview.LoadHtml(_str);
_policywebview.setColor(__c.Colors.Transparent);
_privacypanel.AddView((android.view.View)(_policywebview.getObject()),__c.PerXToCurrent((float) (5),ba),(int) (_v.getTop()+_policyheight*0.2),_notextw,_notexth);
return "";
}
/**
 * Three stacked images share one rectangle 100% wide at a width:height ratio of about 11.68. Only
 * _progressimage2 moves, shifted left by _progressbar_tick. The 16 ms timer interval gives about
 * 60 ticks per second.
 */
public String  _createprogressbars() throws Exception{
_imagewidth = __c.PerXToCurrent((float) (100),ba);
_imageheight = (int) (_imagewidth/11.67741935483871);
_progresspanel.Initialize(ba,"");
_gamepanel.AddView((android.view.View)(_progresspanel.getObject()),(int) (0),(int) (_headerpanel.getTop()+_headerpanel.getHeight()+__c.PerXToCurrent((float) (0.5),ba)),_imagewidth,_imageheight);
_progressimage1.setObject((android.view.View)(_createimageview("").getObject()));
_progressimage1.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(__c.File.getDirAssets(),"progressbar1.png",_imagewidth,_imageheight,__c.True).getObject()));
_progresspanel.AddView((android.view.View)(_progressimage1.getObject()),(int) (0),(int) (0),_imagewidth,_imageheight);
_progressimage2.setObject((android.view.View)(_createimageview("").getObject()));
_progressimage2.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(__c.File.getDirAssets(),"progressbar2.png",_imagewidth,_imageheight,__c.True).getObject()));
_progresspanel.AddView((android.view.View)(_progressimage2.getObject()),(int) (0),(int) (0),_imagewidth,_imageheight);
_progressimage3.setObject((android.view.View)(_createimageview("").getObject()));
_progressimage3.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(__c.File.getDirAssets(),"progressbar3.png",_imagewidth,_imageheight,__c.True).getObject()));
_progresspanel.AddView((android.view.View)(_progressimage3.getObject()),(int) (0),(int) (0),_imagewidth,_imageheight);
_progresstimer.Initialize(ba,"progressBar",(long) (16));
return "";
}
/**
 * Adds two hidden half-transparent overlays, each closing itself on tap. One holds the review
 * image, 80% wide at a 1.732 ratio. The other holds the ads-blocked image at a 1.577 ratio,
 * computed before the second overlay is built.
 */
public String  _createreviewpanel() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
 // the maze size fields serve as scratch width and height here
_mazecolumns = (int) (0);
_mazerows = (int) (0);
_reviewpanel.Initialize(ba,"pnlReview");
_reviewpanel.setColor(_xui.Color_ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
_reviewpanel.setVisible(__c.False);
_gamepanel.AddView((android.view.View)(_reviewpanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_mazecolumns = __c.PerXToCurrent((float) (80),ba);
_mazerows = (int) (_mazecolumns/1.7322404371584699);
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
_v.setObject((android.view.View)(_iv.getObject()));
_v.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(__c.File.getDirAssets(),"review.png",_mazecolumns,_mazerows,__c.True).getObject()));
_reviewpanel.AddView((android.view.View)(_v.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)-_mazecolumns)/(double)2),(int) ((__c.PerYToCurrent((float) (100),ba)-_mazerows)/(double)2),_mazecolumns,_mazerows);
_mazerows = (int) (_mazecolumns/1.5771144278606966);
_adsblockedpanel.Initialize(ba,"pnlAdsBlocked");
_adsblockedpanel.setColor(_xui.Color_ARGB((int) (128),(int) (0),(int) (0),(int) (0)));
_adsblockedpanel.setVisible(__c.False);
_gamepanel.AddView((android.view.View)(_adsblockedpanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
_v.setObject((android.view.View)(_iv.getObject()));
_v.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(__c.File.getDirAssets(),"ads-blocked.png",_mazecolumns,_mazerows,__c.True).getObject()));
_adsblockedpanel.AddView((android.view.View)(_v.getObject()),(int) ((__c.PerXToCurrent((float) (100),ba)-_mazecolumns)/(double)2),(int) ((__c.PerYToCurrent((float) (100),ba)-_mazerows)/(double)2),_mazecolumns,_mazerows);
return "";
}
/**
 * The header is 12% of the width tall, with a fade image and a menu icon that raises "ivMenu".
 * Three 30%-wide columns start at 7%. Each has a title label at the top and a value label 5%
 * lower, both with drop shadows.
 */
public String  _createtopbar() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _v = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _i = 0;
_headerpanel = _xui.CreatePanel(ba,"");
_gamepanel.AddView((android.view.View)(_headerpanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerXToCurrent((float) (12),ba));
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v.setObject((android.view.View)(_createimageview("").getObject()));
_v.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(__c.File.getDirAssets(),"fade.png",__c.PerXToCurrent((float) (100),ba),__c.PerXToCurrent((float) (12),ba),__c.False).getObject()));
_headerpanel.AddView((android.view.View)(_v.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerXToCurrent((float) (12),ba));
_v = new anywheresoftware.b4a.objects.B4XViewWrapper();
_v.setObject((android.view.View)(_createimageview("ivMenu").getObject()));
_v.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(__c.File.getDirAssets(),"menu.png",__c.PerXToCurrent((float) (10),ba),__c.PerYToCurrent((float) (10),ba),__c.True).getObject()));
_headerpanel.AddView((android.view.View)(_v.getObject()),__c.PerXToCurrent((float) (0.5),ba),__c.PerXToCurrent((float) (1),ba),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (10),ba));
_imageheight = __c.PerXToCurrent((float) (5),ba);
_imagewidth = (int) (_imageheight*4.177777777777778);
{
final int step12 = 1;
final int limit12 = (int) (_labeltexts.length-1);
for (_i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_headerpanel.getObject()));
_addlabelwithshadow(_p,_labeltexts[_i],(int) (__c.PerXToCurrent((float) (7),ba)+_i*__c.PerXToCurrent((float) (30),ba)),__c.PerYToCurrent((float) (0),ba),__c.PerXToCurrent((float) (30),ba),__c.PerXToCurrent((float) (5),ba),_i,-81901,__c.Colors.White);
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_headerpanel.getObject()));
// The value label is added with the same index as the title. _addlabelwithshadow overwrites the
// array entries, so _labelsmain and _labelsshadow end up holding the value labels that
// _updatescorelabels changes.
_addlabelwithshadow(_p,BA.NumberToString(0),(int) (__c.PerXToCurrent((float) (7),ba)+_i*__c.PerXToCurrent((float) (30),ba)),__c.PerXToCurrent((float) (5),ba),__c.PerXToCurrent((float) (30),ba),__c.PerXToCurrent((float) (5),ba),_i,__c.Colors.White,-10066330);
 }
};
return "";
}
/**
 * Turns _mazecells into pixels on the wall, path and grid canvases, and into the movement grid
 * _mazegrid. It resets the player to cell (0, 0) and puts the cursor on the last cell. It also
 * resizes the progress bar to the maze width. It must run after _mazecells is filled and before
 * _isplaying is set.
 */
public String  _drawmaze() throws Exception{
int[] _gradientcolors = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _topbottom = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _bottomtop = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _leftright = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _rightleft = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
int _row = 0;
int _col = 0;
int _i = 0;
_gradientcolors = new int[]{-11308791,-270930};
_topbottom = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_topbottom.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_gradientcolors);
_bottomtop = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_bottomtop.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),_gradientcolors);
_leftright = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_leftright.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"LEFT_RIGHT"),_gradientcolors);
_rightleft = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_rightleft.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"RIGHT_LEFT"),_gradientcolors);
// The extra 0.36 leaves room for the right-hand wall strip. _passagesize is the width of wall
// strips and corner posts, and the player fills the rest of the cell.
_cellwidth = (int) (_gamepanel.getWidth()/(double)(_mazecolumns+0.36));
_cellheight = _cellwidth;
_wallthickness = (int) (_cellwidth*0.12);
_passagesize = (int) (_cellwidth*0.36);
// Raises the wall thickness by one when three times it falls short of the first passage estimate,
// then ties the passage to three times the wall. For width 1080 and 10 columns: cell 104, wall 12,
// first passage 37 → wall 13, offset 26, passage 39, player 65.
if (_wallthickness*3<_passagesize) { 
_wallthickness = _wallthickness+1;};
_passageoffset = _wallthickness*2;
_passagesize = _wallthickness*3;
_playersize = _cellwidth-_passagesize;
if (_wallthickness*3<_passagesize) { 
_wallthickness = _wallthickness+1;};
// Centers the maze horizontally. In the example above, (1080 − 10.36·104)/2 = 1 px.
_mazepanel.setLeft((int) ((_gamepanel.getWidth()-(_mazecolumns+0.36)*_cellwidth)/2.0));
// The canvases keep their bitmaps between rounds, so every layer is cleared before redrawing.
_topcanvas.DrawColor(__c.Colors.Transparent);
_wallcanvas.DrawColor(__c.Colors.Transparent);
_pathcanvas.DrawColor(__c.Colors.Transparent);
_gridcanvas.DrawColor(__c.Colors.Transparent);
_playerx = 1;
_playery = 1;
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Fills the whole maze area, including the extra strip, with the passage color. Only walls, posts
// and shading are drawn on top.
_r.Initialize((int) (0),(int) (0),_cellwidth*_mazecolumns+_passagesize,_cellheight*_mazerows+_passagesize);
_wallcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-270930,__c.True,(float) (0));
for (_row = 0; _row <= _mazerows-1; _row++) {
for (_col = 0; _col <= _mazecolumns-1; _col++) {
 // each cell becomes a 2x2 block of the movement grid
_mazegrid[_col*2][_row*2] = BA.ObjectToChar("w");
_mazegrid[_col*2+1][_row*2] = BA.ObjectToChar(" ");
_mazegrid[_col*2][_row*2+1] = BA.ObjectToChar(" ");
_mazegrid[_col*2+1][_row*2+1] = BA.ObjectToChar(" ");
// Case order matches ' ', 'L', 'U', 'B', '-', '|'. Every case draws the corner post. 'L' adds a
// full-height left wall and marks the left slot 'w'. 'U' adds a top wall and marks the top slot.
// 'B' does both. '-' and '|' add gradient shading and a band on the path or grid layer, and mark
// the interior square.
switch (BA.switchObjectToInt(_mazecells[_col][_row],BA.ObjectToChar(" "),BA.ObjectToChar("L"),BA.ObjectToChar("U"),BA.ObjectToChar("B"),BA.ObjectToChar("-"),BA.ObjectToChar("|"))) {
case 0:
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_col,_cellheight*_row,_cellwidth*_col+_passagesize,_cellheight*_row+_passagesize);
_wallcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-11308791,__c.True,(float) (0));
break;
case 1:
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_col,_cellheight*_row,_cellwidth*_col+_passagesize,_cellheight*_row+_cellheight);
_wallcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-11308791,__c.True,(float) (0));
_mazegrid[_col*2][_row*2+1] = BA.ObjectToChar("w");
break;
case 2:
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_col,_cellheight*_row,_cellwidth*_col+_cellwidth,_cellheight*_row+_passagesize);
_wallcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-11308791,__c.True,(float) (0));
_mazegrid[_col*2+1][_row*2] = BA.ObjectToChar("w");
break;
case 3:
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_col,_cellheight*_row,_cellwidth*_col+_passagesize,_cellheight*_row+_cellheight);
_wallcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-11308791,__c.True,(float) (0));
_mazegrid[_col*2][_row*2+1] = BA.ObjectToChar("w");
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_col,_cellheight*_row,_cellwidth*_col+_cellwidth,_cellheight*_row+_passagesize);
_wallcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-11308791,__c.True,(float) (0));
_mazegrid[_col*2+1][_row*2] = BA.ObjectToChar("w");
break;
case 4:
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_col,_cellheight*_row,_cellwidth*_col+_passagesize,_cellheight*_row+_passagesize);
_wallcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-11308791,__c.True,(float) (0));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_col+_passagesize,_cellheight*_row+(_passagesize-_wallthickness),_cellwidth*(_col+1),_cellheight*_row+_passagesize);
_wallcanvas.DrawDrawable((android.graphics.drawable.Drawable)(_bottomtop.getObject()),(android.graphics.Rect)(_r.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_col+_passagesize,_cellheight*(_row+1),_cellwidth*(_col+1),_cellheight*(_row+1)+_wallthickness);
_wallcanvas.DrawDrawable((android.graphics.drawable.Drawable)(_topbottom.getObject()),(android.graphics.Rect)(_r.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The band spans from _passageoffset inside the cell to 0.12 cell widths into the next one, and
// from below the top wall to the cell bottom. _movevertical later copies this band onto the top
// layer.
_r.Initialize(_cellwidth*_col+_passageoffset,_cellheight*_row+_passagesize,(int) (_cellwidth*(_col+1.12)),_cellheight*(_row+1));
_pathcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-270930,__c.True,(float) (0));
_mazegrid[_col*2+1][_row*2+1] = BA.ObjectToChar("-");
break;
case 5:
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_col,_cellheight*_row,_cellwidth*_col+_passagesize,_cellheight*_row+_passagesize);
_wallcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-11308791,__c.True,(float) (0));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_col+_passageoffset,_cellheight*_row+_passagesize,_cellwidth*_col+_passagesize,_cellheight*(_row+1));
_wallcanvas.DrawDrawable((android.graphics.drawable.Drawable)(_rightleft.getObject()),(android.graphics.Rect)(_r.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*(_col+1),_cellheight*_row+_passagesize,_cellwidth*(_col+1)+_wallthickness,_cellheight*(_row+1));
_wallcanvas.DrawDrawable((android.graphics.drawable.Drawable)(_leftright.getObject()),(android.graphics.Rect)(_r.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_col+_passagesize,_cellheight*_row+_passageoffset,_cellwidth*(_col+1),_cellheight*(_row+1)+_wallthickness);
_gridcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-270930,__c.True,(float) (0));
_mazegrid[_col*2+1][_row*2+1] = BA.ObjectToChar("|");
break;
default:
break;
}
}
}
 // outer walls on the right and bottom
for (_i = 0; _i <= _mazecolumns*2; _i++) {
// The loops run to index cols·2 and rows·2 inclusive, so the bottom-right corner is also marked.
// Without these walls the move loops would run past the last cell.
_mazegrid[_i][_mazerows*2] = BA.ObjectToChar("w");
}
for (_i = 0; _i <= _mazerows*2; _i++) {
_mazegrid[_mazecolumns*2][_i] = BA.ObjectToChar("w");
}
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),_cellwidth*_mazerows,_cellwidth*_mazecolumns,_cellwidth*_mazerows+_passagesize);
_wallcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-11308791,__c.True,(float) (0));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_mazecolumns,(int) (0),_cellwidth*_mazecolumns+_passagesize,_cellwidth*_mazerows+_passagesize);
_wallcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-11308791,__c.True,(float) (0));
// Repaints part of the right wall beside the last row in the passage color, so the exit appears
// open. The grid squares there stay 'w', so the player never enters them. Completion is detected
// by position instead.
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize(_cellwidth*_mazecolumns,_cellwidth*(_mazerows-1)+_passagesize,_cellwidth*_mazecolumns+_passagesize,_cellheight*_mazerows);
_wallcanvas.DrawRect((android.graphics.Rect)(_r.getObject()),-270930,__c.True,(float) (0));
_wallimage.Invalidate();
_pathimage.Invalidate();
_gridimage.Invalidate();
_topimage.Invalidate();
// Puts the player image inside cell (0, 0), matching _playerx = _playery = 1.
_playerimage.setLeft(_passagesize);
_playerimage.setTop(_passagesize);
_playerimage.setWidth(_playersize);
_playerimage.setHeight(_playersize);
_cursorimage.setWidth(_playersize);
_cursorimage.setHeight(_playersize);
_cursorimage.setLeft(_cellwidth*(_mazecolumns-1)+_passagesize);
_cursorimage.setTop(_cellheight*(_mazerows-1)+_passagesize);
// Makes the progress bar as wide as the maze plus half a cell, keeps its 11.68 ratio, and centers
// it.
_imageratio = 11.67742F;
_imagewidth = (int) (_cellwidth*(_mazecolumns+0.5));
_imageheight = (int) (_imagewidth/(double)_imageratio);
_progresspanel.setWidth(_imagewidth);
_progressimage1.setWidth(_imagewidth);
_progressimage2.setWidth(_imagewidth);
_progressimage3.setWidth(_imagewidth);
_progressimage1.setHeight(_imageheight);
_progressimage2.setHeight(_imageheight);
_progressimage3.setHeight(_imageheight);
_progresspanel.setLeft((int) ((_gamepanel.getWidth()-_progressimage1.getWidth())/2.0));
return "";
}
/**
 * Starts the code request and returns at once. The coroutine continues when its "jobdone" wait
 * completes.
 */
public void  _fetchcode() throws Exception{
ResumableSub_getCode rsub = new ResumableSub_getCode(this);
rsub.resume(ba, null);
}
/**
 * Has an empty body. The HTTP results reach the resumable subs through their WaitFor calls.
 */
public void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Picks the maze size from _difficulty: 10, 12, 14, 16, 18 or 20 cells square. The time limit is
 * cols·cols/2 seconds, so 10 cells allow 50 s and 20 allow 200 s. The matching asset, for example
 * "14-14.dat", is read whole. One stored maze is then decoded into _mazecells and drawn.
 */
public String  _generatemaze() throws Exception{
anywheresoftware.b4a.objects.collections.List _celltypes = null;
String[] _sizes = null;
String _filename = "";
int _startbit = 0;
int _row = 0;
int _col = 0;
_celltypes = new anywheresoftware.b4a.objects.collections.List();
_sizes = new String[]{BA.NumberToString(10),BA.NumberToString(12),BA.NumberToString(14),BA.NumberToString(16),BA.NumberToString(18),BA.NumberToString(20)};
_celltypes.Initialize();
_celltypes.AddAll(__c.ArrayToList(new String[]{"L","U","B"," ","-","|"}));
_mazecolumns = (int) (Double.parseDouble(_sizes[_difficulty]));
_mazerows = _mazecolumns;
_durationseconds = (int) (_mazecolumns*(_mazecolumns/(double)2));
_filename = BA.NumberToString(_mazecolumns)+"-"+BA.NumberToString(_mazecolumns)+".dat";
_leveldata = __c.Bit.InputStreamToBytes((java.io.InputStream)(__c.File.OpenInput(_dirassets,_filename).getObject()));
 // pick one of the stored mazes, each cell is stored in 3 bits
_startbit = __c.Rnd((int) (0),(int) (1000))*(_mazecolumns*_mazerows*3);
_bitoffset = _startbit%8;
_byteoffset = (int) (_startbit/8.0);
for (_row = 0; _row <= _mazerows-1; _row++) {
for (_col = 0; _col <= _mazecolumns-1; _col++) {
// Each 3-bit value 0..5 indexes _celltypes, so 0 → 'L', 3 → ' ' and 5 → '|'. Cells are read row by
// row, left to right.
_mazecells[_col][_row] = BA.ObjectToChar(_celltypes.Get(_readbits((int) (3))));
}
}
// Overrides the file's first cell so the start has both a left and a top wall.
_mazecells[0][0] = BA.ObjectToChar("B");
_drawmaze();
return "";
}
/**
 * Starts the score fetch and returns at once. Labels update later, and only if a round is in
 * progress.
 */
public void  _fetchscore() throws Exception{
ResumableSub_getScore rsub = new ResumableSub_getScore(this);
rsub.resume(ba, null);
}
/**
 * Opens a fixed web page in the browser for the "help" icon. A failure to start the activity is
 * only logged.
 */
public String  _openfacebookpage() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
try {
__c.StartActivity(ba,(Object)(_pi.OpenBrowser("https://social.example/game-page/")));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.Log(BA.ObjectToString(__c.LastException(ba)));
 };
return "";
}
/**
 * The tag identifies the tapped icon. "close" ends the activity. The tick plays after every icon
 * action.
 */
public String  _icon_click() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
_b = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b.setObject(__c.Sender(ba));
switch (BA.switchObjectToInt(_b.getTag(),(Object)("close"),(Object)("sound_on"),(Object)("more_games"),(Object)("share"),(Object)("privacy"),(Object)("help"))) {
case 0:
_activity.Finish();
 break;
case 1:
_togglesound();
 break;
case 2:
_openmoregames();
 break;
case 3:
_shareapp();
 break;
case 4:
_showprivacy();
 break;
case 5:
_openfacebookpage();
 break;
}
;
_playtickifsoundon();
return "";
}
/**
 * Tweens the info panel back to x = 100% of the width over half a second.
 */
public String  _infoclose_click() throws Exception{
_tween.Animate((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_infopanel.getObject()))),__c.PerXToCurrent((float) (100),ba),(int) (0),(float) (0.5),(float) (0),"easeIn","");
return "";
}
/**
 * Resets the defaults, with difficulty 2 ("normal"). It moves an older map-format settings file
 * into settings.ini, then loads settings.ini. Each setting present overrides its default. The
 * background and menu are built at once. Everything else is built 100 ms later by _createdata_tick
 * on the "createData" timer.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _aw) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _r = null;
innerInitialize(_ba);
_activity = _aw;
_dirinternal = __c.File.getDirInternal();
_dirassets = __c.File.getDirAssets();
_codeentryopen = __c.False;
_settings.Initialize();
_difficulty = (int) (2);
_timedmode = (int) (0);
_soundoff = (int) (0);
_accesscode = BA.NumberToString(0);
_score = (int) (0);
_pendingscore = (int) (0);
_ranking = (int) (0);
_beat = BA.NumberToString(0);
_showpersonalads = __c.True;
 // migrate settings from the old map file
if (__c.File.Exists(_dirinternal,"settings")) { 
_settings = __c.File.ReadMap(_dirinternal,"settings");
__c.File.Delete(_dirinternal,"settings");
_savesettings();
 };
if (__c.File.Exists(_dirinternal,"settings.ini")) { 
_r = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_r.Initialize(_dirinternal,"settings.ini",__c.False);
// The map is read as one B4X object from position 0, the same place _savesettings writes it.
_settings.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_r.ReadB4XObject((long) (0))));
_r.Close();
 };
if (_settings.ContainsKey((Object)("difficulty"))) { 
_difficulty = (int) (BA.ObjectToNumber(_settings.Get((Object)("difficulty"))));
 };
if (_settings.ContainsKey((Object)("timedmode"))) { 
_timedmode = (int) (BA.ObjectToNumber(_settings.Get((Object)("timedmode"))));
 };
if (_settings.ContainsKey((Object)("sound"))) { 
_soundoff = (int) (BA.ObjectToNumber(_settings.Get((Object)("sound"))));
 };
if (_settings.ContainsKey((Object)("score"))) { 
_score = (int) (BA.ObjectToNumber(_settings.Get((Object)("score"))));
 };
if (_settings.ContainsKey((Object)("submitscore"))) { 
_pendingscore = (int) (BA.ObjectToNumber(_settings.Get((Object)("submitscore"))));
 };
if (_settings.ContainsKey((Object)("code"))) { 
_accesscode = BA.ObjectToString(_settings.Get((Object)("code")));
 };
if (_settings.ContainsKey((Object)("ranking"))) { 
_ranking = (int) (BA.ObjectToNumber(_settings.Get((Object)("ranking"))));
 };
if (_settings.ContainsKey((Object)("beat"))) { 
_beat = BA.ObjectToString(_settings.Get((Object)("beat")));
 };
if (_settings.ContainsKey((Object)("showpersonalads"))) { 
_showpersonalads = BA.ObjectToBoolean(_settings.Get((Object)("showpersonalads")));
 };
// main reads this flag when loading ads, so it must be set before any ad request.
main._personalizedads = _showpersonalads;
_scale = __c.GetDeviceLayoutValues(ba).Scale;
_tween._initialize(ba,(int) (60));
_createbackgroundpanel();
_createmenu();
_createdatatimer.Initialize(ba,"createData",(long) (100));
_createdatatimer.setEnabled(__c.True);
return "";
}
/**
 * Abandons the round without a result. Stopping _isplaying and the timer prevents a later time-out
 * from showing the failed screen over the menu.
 */
public String  _ivmenu_click() throws Exception{
_playtickifsoundon();
_isplaying = __c.False;
_progresstimer.setEnabled(__c.False);
_showpanel(_menupanel);
return "";
}
public String  _ivmoregames_click() throws Exception{
_openmoregames();
return "";
}
/**
 * Flips the personalized-ads flag in main, then copies it to _showpersonalads and persists it, so
 * main and the settings agree.
 */
public String  _ivpolicycheckboxstate_click() throws Exception{
main._personalizedads = __c.Not(main._personalizedads);
_updateprivacycheckbox();
_showpersonalads = main._personalizedads;
_settings.Put((Object)("showpersonalads"),(Object)(_showpersonalads));
_savesettings();
return "";
}
public String  _ivshare_click() throws Exception{
_shareapp();
return "";
}
public String  _ivsound_click() throws Exception{
_togglesound();
return "";
}
/**
 * Tapping either result image plays the tick and starts a new round with a freshly generated maze.
 */
public String  _levelcompleted_click() throws Exception{
_playtickifsoundon();
_startgame();
return "";
}
public String  _levelfailed_click() throws Exception{
_playtickifsoundon();
_startgame();
return "";
}
/**
 * Dispatches on the button's fixed tag. Changing difficulty or mode only updates the settings and
 * the bitmaps, and takes effect at the next _startgame.
 */
public String  _menu_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ImageViewWrapper();
_b.setObject((android.widget.ImageView)(__c.Sender(ba)));
switch (BA.switchObjectToInt(_b.getTag(),(Object)("play"),(Object)("diff-normal"),(Object)("mode-timechallenge"),(Object)("info"))) {
case 0:
_startgame();
 break;
case 1:
_cycledifficulty();
 break;
case 2:
_cycletimedmode();
 break;
case 3:
_showinfo();
 break;
}
;
_playtickifsoundon();
return "";
}
/**
 * A long press on the logo shows the current code in upper case. _showpanel hides the menu and
 * game panels.
 */
public String  _menulogo_longclick() throws Exception{
_codedisplaylabel.setText(BA.ObjectToCharSequence(_accesscode.toUpperCase()));
_showpanel(_codepanel);
return "";
}
/**
 * Tries the market URI first and falls back to a web store page. If both fail, both errors are
 * only logged.
 */
public String  _openmoregames() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
try {
__c.StartActivity(ba,(Object)(_pi.OpenBrowser("market://search?q=pub:Example+Developer")));
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
__c.Log(BA.ObjectToString(__c.LastException(ba)));
 // fall back to the web store when no market app is available
try {
__c.StartActivity(ba,(Object)(_pi.OpenBrowser("https://play.google.com/store/apps/developer?id=Example+Developer")));
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
__c.Log(BA.ObjectToString(__c.LastException(ba)));
 };
 };
return "";
}
public String  _playtickifsoundon() throws Exception{
// _soundoff 0 means sound on, matching _soundnames[0] = "sound_on".
if (_soundoff==0) { 
_soundpool.playSound("tick");};
return "";
}
public String  _pnladsblocked_click() throws Exception{
_adsblockedpanel.setVisible(__c.False);
return "";
}
/**
 * Swipes only move the player while a round is active (_isplaying). The dominant axis decides the
 * direction; an exact tie counts as horizontal.
 */
public String  _pnlmaze_touch(int _action,float _x,float _y) throws Exception{
if (_isplaying) { 
// ACTION_DOWN records the start point. ACTION_UP decides the move. Other actions are ignored.
switch (BA.switchObjectToInt(_action,android.view.MotionEvent.ACTION_DOWN,android.view.MotionEvent.ACTION_UP)) {
case 0:
_touchstartx = (int) (_x);
_touchstarty = (int) (_y);
 break;
case 1:
// The larger of the two absolute deltas picks the axis. A move also needs more than 10% of the
// screen width along that axis. On a 1080 px screen the threshold is 108 px, so dx=150, dy=40
// moves right, while dx=90, dy=20 does nothing.
if (__c.Abs(_y-_touchstarty)>__c.Abs(_x-_touchstartx)) { 
// A swipe on the other axis is ignored until _checkcompleted clears _moveaxis at the end of the
// current move. The axis is set by _movevertical or _movehorizontal, so a swipe too short to move
// sets none.
if ((_moveaxis).equals("h")) { 
return "";};
if (_y-_touchstarty>__c.PerXToCurrent((float) (10),ba)) { 
_movevertical(_playery,(int) (1));}
else if(_touchstarty-_y>__c.PerXToCurrent((float) (10),ba)) { 
_movevertical(_playery,(int) (-1));};
 }else {
if ((_moveaxis).equals("v")) { 
return "";};
if (_x-_touchstartx>__c.PerXToCurrent((float) (10),ba)) { 
_movehorizontal(_playerx,(int) (1));}
else if(_touchstartx-_x>__c.PerXToCurrent((float) (10),ba)) { 
_movehorizontal(_playerx,(int) (-1));};
 };
 break;
}
;
 };
return "";
}
public String  _pnlreview_click() throws Exception{
_reviewpanel.setVisible(__c.False);
return "";
}
public String  _privacypolicy_click() throws Exception{
_tween.Animate((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_privacypanel.getObject()))),__c.PerXToCurrent((float) (100),ba),(int) (0),(float) (0.5),(float) (0),"easeIn","");
return "";
}
/**
 * Runs every 16 ms during timed rounds. Progress is elapsed milliseconds divided by the limit. For
 * 50 s with 25 s gone, the fraction is 0.5 and the bar image shifts left by 49% of its width. The
 * 0.98 factor keeps a sliver visible at the end.
 */
public String  _progressbar_tick() throws Exception{
_progressfraction = (DateTime.getNow()-_starttime)/(double)(1000L*_durationseconds);
_progressimage2.setLeft((int) (-_progressimage2.getWidth()*(_progressfraction*0.98)));
// At time-out the timer stops before the result is shown, so this branch runs once per round. The
// counter is incremented before _showadsblockedpanel reads it.
if (_progressfraction>=1) { 
_isplaying = __c.False;
_progresstimer.setEnabled(__c.False);
_adsblockedcounter = (int) (_adsblockedcounter+1);
__c.CallSubDelayed2(ba,main.getObject(),"Callback",(Object)("showInterstitial"));
_showadsblockedpanel();
_resultpanel.setVisible(__c.True);
_levelfailedview.setVisible(__c.True);
if (_soundoff==0) { 
_soundpool.playSound("levelfailed");};
 };
return "";
}
/**
 * Reads _bits bits from _leveldata, most significant bit first, and advances the cursor across
 * byte boundaries. For example, byte 10110000 read from bit 0 gives 1, 0, 1, so the value is 5.
 * From bit 6, two bits come from this byte and the third from the next.
 */
public byte  _readbits(int _bits) throws Exception{
byte _value = (byte)0;
byte _b = (byte)0;
int _i = 0;
_value = (byte) (0);
_b = (byte)0;
_i = 0;
{
final int step4 = 1;
final int limit4 = _bits;
for (_i = (int) (1) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_b = (byte) (__c.Bit.And(__c.Bit.ShiftRight((int) (_leveldata[_byteoffset]),(int) (7-_bitoffset)),(int) (1)));
// Shifts the value left and adds the new bit. The mask keeps it within a byte, and a 3-bit read is
// at most 7.
_value = (byte) (__c.Bit.And(__c.Bit.Or((int) (_value*2),(int) (_b)),(int) (255)));
_bitoffset = __c.Bit.And((int) (_bitoffset+1),(int) (7));
if (_bitoffset==0) { 
_byteoffset = (int) (_byteoffset+1);};
 }
};
return _value;
}
/**
 * Rewrites the whole map at position 0 of settings.ini. Errors are logged and swallowed, so
 * callers carry on with the in-memory map either way.
 */
public String  _savesettings() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _r = null;
try {
_r = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_r.Initialize(_dirinternal,"settings.ini",__c.False);
_r.WriteB4XObject((Object)(_settings.getObject()),(long) (0));
_r.Flush();
_r.Close();
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
__c.Log(__c.LastException(ba).getMessage());
 };
return "";
}
/**
 * Steps through the six difficulties and wraps from 5 back to 0. The new level applies at the next
 * round.
 */
public String  _cycledifficulty() throws Exception{
_difficulty = (int) ((_difficulty+1)%_difficultynames.length);
_settings.Put((Object)("difficulty"),(Object)(_difficulty));
_savesettings();
_updatemenuicons();
_playtickifsoundon();
return "";
}
/**
 * Runs as the tween callback after every move. It clears _moveaxis first, so a swipe on either
 * axis is accepted afterwards. The round ends only when both coordinates reach the last cell's
 * interior, cols·2−1.
 */
public String  _checkcompleted() throws Exception{
int _scorediff = 0;
_moveaxis = "";
if (_playerx>=_mazecolumns*2-1 && _playery>=_mazerows*2-1) { 
// Points are 2^difficulty, doubled in time-challenge mode. For example, difficulty 3 timed gives
// 8·2 = 16.
_scorediff = (int) (__c.Power(2,_difficulty));
if (_timedmode==0) { 
_scorediff = (int) (_scorediff*2);};
_isplaying = __c.False;
_progresstimer.setEnabled(__c.False);
_score = (int) (_score+_scorediff);
_labelsmain[(int) (0)].setText(BA.ObjectToCharSequence(_score));
_labelsshadow[(int) (0)].setText(BA.ObjectToCharSequence(_score));
_settings.Put((Object)("score"),(Object)(_score));
// Unsent points are added up and saved before the request starts, so a failed request leaves them
// for the next _submitscore. A successful one resets them to 0.
_pendingscore = (int) (_scorediff+_pendingscore);
_settings.Put((Object)("submitscore"),(Object)(_pendingscore));
_savesettings();
_submitscore();
_resultpanel.setVisible(__c.True);
_levelcompletedview.setVisible(__c.True);
// Only practice rounds request an interstitial here. In timed rounds _submitscore's coroutine
// requests one after a server reply.
if (_timedmode!=0) { 
__c.CallSubDelayed2(ba,main.getObject(),"Callback",(Object)("showInterstitial"));
 };
_showratingprompt();
_showadsblockedpanel();
if (_soundoff==0) { 
_soundpool.playSound("levelcompleted");};
 };
return "";
}
/**
 * Shows the review overlay once, the first time the score reaches 200. Storing "ratingShown" keeps
 * it from showing again.
 */
public String  _showratingprompt() throws Exception{
if (_score>=200 && __c.Not(_settings.ContainsKey((Object)("ratingShown")))) { 
_reviewpanel.setVisible(__c.True);
_settings.Put((Object)("ratingShown"),(Object)(__c.True));
_savesettings();
 };
return "";
}
/**
 * Starts a new round unless the privacy screen is due. It hides the result overlay, shows saved
 * scores, builds the maze, resets the progress bar and start time, and starts the timer only in
 * time-challenge mode. It then asks main to load an interstitial and enables the 15 s reload
 * timer.
 */
public String  _startgame() throws Exception{
if (_shouldshowprivacy()) { 
return "";};
_resultpanel.setVisible(__c.False);
_levelcompletedview.setVisible(__c.False);
_levelfailedview.setVisible(__c.False);
_updatescorelabels();
_showpanel(_gamepanel);
// The maze must be generated before _isplaying turns on, or touches could read a half-built grid.
_generatemaze();
_isplaying = __c.True;
// Puts the moving bar layer back at the left edge, clearing any shift left by the previous round.
_progressimage2.setLeft(_progressimage1.getLeft());
_starttime = DateTime.getNow();
if (_timedmode==0) { 
_progresstimer.setEnabled(__c.True);};
_moveaxis = "";
__c.CallSubDelayed2(ba,main.getObject(),"Callback",(Object)("loadInterstitial"));
_adtimer.setEnabled(__c.True);
return "";
}
/**
 * Fires every 15 s once a round has started, asking main to load an interstitial again.
 */
public String  _tmrloadad_tick() throws Exception{
__c.CallSubDelayed2(ba,main.getObject(),"Callback",(Object)("loadInterstitial"));
return "";
}
/**
 * Starts the score upload and returns at once. The upload is skipped when no code is held.
 */
public void  _submitscore() throws Exception{
ResumableSub_setScore rsub = new ResumableSub_setScore(this);
rsub.resume(ba, null);
}
/**
 * Switches between 0 (on) and 1 (off), saves the choice and swaps the icon bitmap. The tick plays
 * only when the new state is on.
 */
public String  _togglesound() throws Exception{
_soundoff = (int) ((_soundoff+1)%2);
_settings.Put((Object)("sound"),(Object)(_soundoff));
_savesettings();
_updatemenuicons();
_playtickifsoundon();
return "";
}
/**
 * Switches between the two modes. The choice applies at the next _startgame, which decides whether
 * the timer runs.
 */
public String  _cycletimedmode() throws Exception{
_timedmode = (int) ((_timedmode+1)%_modenames.length);
_settings.Put((Object)("timedmode"),(Object)(_timedmode));
_savesettings();
_updatemenuicons();
_playtickifsoundon();
return "";
}
/**
 * Sends a plain-text share intent with the app name and a store link. Android's chooser lets the
 * user pick the target app.
 */
public String  _shareapp() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",(Object)("I'm currently playing "+_appname+". You can install if for free at Google Play Store (https://play.google.com/store/apps/details?id=com.syremex."+_appname.toLowerCase()+")"));
_i.WrapAsIntentChooser("Share "+_appname);
__c.StartActivity(ba,(Object)(_i.getObject()));
return "";
}
/**
 * Returns true, and opens the privacy panel, only when main reports a first run and
 * "privacypolicyshown" is absent. Because _showprivacy stores that key, the gate opens once per
 * settings file.
 */
public boolean  _shouldshowprivacy() throws Exception{
if (_settings.ContainsKey((Object)("privacypolicyshown"))==__c.False && main._firstrun==__c.True) { 
_showprivacy = __c.True;
_showprivacy();
return __c.True;
 };
return __c.False;
}
/**
 * Builds the info panel if needed, then tweens it from off-screen to x = 0. The log line records
 * whether it already existed.
 */
public String  _showinfo() throws Exception{
__c.Log(BA.ObjectToString(_infopanel.IsInitialized()));
if (__c.Not(_infopanel.IsInitialized())) { 
_createinfopanel();};
_tween.Animate((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_infopanel.getObject()))),(int) (0),(int) (0),(float) (0.5),(float) (0),"easeOut","");
return "";
}
/**
 * Moves each of the menu, game and code panels to the right edge and hides it, then shows the
 * requested panel at x = 0. Panels not yet built by _createdata_tick are skipped.
 * _codecancel_click checks the game panel's left edge, which this method sets.
 */
public String  _showpanel(anywheresoftware.b4a.objects.B4XViewWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper[] _panels = null;
int _i = 0;
_panels = new anywheresoftware.b4a.objects.B4XViewWrapper[]{_menupanel,_gamepanel,_codepanel};
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_panels.length-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_panels[_i].IsInitialized()) { 
_panels[_i].setLeft(_gamepanel.getWidth());
_panels[_i].setVisible(__c.False);
 };
 }
};
_panel.setLeft((int) (0));
_panel.setVisible(__c.True);
return "";
}
/**
 * Builds the privacy panel if needed, syncs the checkbox with main's flag and tweens the panel in.
 * Storing "privacypolicyshown" = 1 stops _shouldshowprivacy from opening it again.
 */
public String  _showprivacy() throws Exception{
if (__c.Not(_privacypanel.IsInitialized())) { 
_createprivacypanel();};
_updateprivacycheckbox();
_tween.Animate((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_privacypanel.getObject()))),(int) (0),(int) (0),(float) (0.5),(float) (0),"easeOut","");
_settings.Put((Object)("privacypolicyshown"),(Object)(1));
_savesettings();
return "";
}
/**
 * Reloads the three state-dependent bitmaps at each view's current size. The sound icon uses
 * _soundoff, the difficulty button "diff-" plus its name, and the mode button "mode-" plus its
 * name. Tags are left unchanged.
 */
public String  _updatemenuicons() throws Exception{
_iconviews[_soundiconindex].SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(_dirassets,_soundnames[_soundoff]+".png",_iconviews[_soundiconindex].getWidth(),_iconviews[_soundiconindex].getHeight(),__c.True).getObject()));
_menubuttons[_diffbuttonindex].SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(_dirassets,"diff-"+_difficultynames[_difficulty]+".png",_menubuttons[_diffbuttonindex].getWidth(),_menubuttons[_diffbuttonindex].getHeight(),__c.True).getObject()));
_menubuttons[_modebuttonindex].SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(_dirassets,"mode-"+_modenames[_timedmode]+".png",_menubuttons[_modebuttonindex].getWidth(),_menubuttons[_modebuttonindex].getHeight(),__c.True).getObject()));
return "";
}
public String  _updateprivacycheckbox() throws Exception{
if (__c.Not(main._personalizedads)) { 
_privacycheckbox.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(_dirassets,_privacystates[0]+".png",_privacycheckbox.getWidth(),_privacycheckbox.getHeight(),__c.True).getObject()));
 }else {
_privacycheckbox.SetBitmap((android.graphics.Bitmap)(_xui.LoadBitmapResize(_dirassets,_privacystates[1]+".png",_privacycheckbox.getWidth(),_privacycheckbox.getHeight(),__c.True).getObject()));
 };
return "";
}
/**
 * Writes score, ranking and beat to both the main and shadow value labels, keeping each pair in
 * step.
 */
public String  _updatescorelabels() throws Exception{
_labelsmain[(int) (0)].setText(BA.ObjectToCharSequence(_score));
_labelsshadow[(int) (0)].setText(BA.ObjectToCharSequence(_score));
_labelsmain[(int) (1)].setText(BA.ObjectToCharSequence(_ranking));
_labelsshadow[(int) (1)].setText(BA.ObjectToCharSequence(_ranking));
_labelsmain[(int) (2)].setText(BA.ObjectToCharSequence(_beat));
_labelsshadow[(int) (2)].setText(BA.ObjectToCharSequence(_beat));
return "";
}
/**
 * Shows OK only when at least 15 characters are entered and the checksum matches. The keys already
 * cap input at 15, so the compared part is always two characters.
 */
public String  _validatecode() throws Exception{
int _checksum = 0;
int _i = 0;
String _hex = "";
_codeoklabel.setVisible(__c.False);
if (_codedisplaylabel.getText().length()>=15) { 
 // the last two characters are a hex checksum of the first thirteen
_checksum = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (12);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
// Sums the character codes of the first 13 characters in lower case, then takes the sum modulo 255
// as two hex digits. For example, a sum of 1000 gives 235 → "eb", and a remainder of 10 gives "a",
// padded to "0a".
_checksum = (int) (_checksum+__c.Asc(_codedisplaylabel.getText().toLowerCase().charAt(_i)));
 }
};
_hex = __c.Bit.ToHexString((int) (_checksum%255));
if (_hex.length()==1) { 
_hex = "0"+_hex;};
if ((_hex.toLowerCase()).equals(_codedisplaylabel.getText().substring((int) (13)).toLowerCase())) { 
_codeoklabel.setVisible(__c.True);
 };
 };
return "";
}
/**
 * Adds a shadow label 1 px right and down, then the main label on top of it. Both are stored at
 * _index, replacing earlier entries, so each index ends up holding the last pair added.
 */
public String  _addlabelwithshadow(anywheresoftware.b4a.objects.PanelWrapper _p,String _t,int _x,int _y,int _w,int _h,int _index,int _fontcolor,int _shadowcolor) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,"");
_l.setText(BA.ObjectToCharSequence(_t));
_l.setTextColor(_shadowcolor);
_l.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_l.setTextSize((float) (__c.PerXToCurrent((float) (5),ba)/(double)_scale));
_l.setGravity(__c.Gravity.CENTER);
_p.AddView((android.view.View)(_l.getObject()),(int) (_x+1),(int) (_y+1),_w,_h);
_labelsshadow[_index] = _l;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(ba,"");
_l.setText(BA.ObjectToCharSequence(_t));
_l.setTextColor(_fontcolor);
_l.setTypeface((android.graphics.Typeface)(_typeface.getObject()));
_l.setTextSize((float) (__c.PerXToCurrent((float) (5),ba)/(double)_scale));
_l.setGravity(__c.Gravity.CENTER);
_p.AddView((android.view.View)(_l.getObject()),_x,_y,_w,_h);
_labelsmain[_index] = _l;
return "";
}
/**
 * Builds a new string by lowering every character code by 5, so "f" becomes "a". An empty input
 * gives an empty string.
 */
public String  _unshiftstring(String _s) throws Exception{
String _str = "";
int _i = 0;
String _char = "";
_str = "";
_i = 0;
_char = "";
{
final int step4 = 1;
final int limit4 = (int) (_s.length()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_char = BA.ObjectToString(__c.Chr(__c.Asc(_s.charAt(_i))-5));
_str = _str+_char;
 }
};
return _str;
}
/**
 * Stores the sender so __c.Sender can return it inside event subs, then reports that no sub was
 * handled here.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * A coroutine for uploading the score, run as a state machine. Each resume continues from the
 * saved state. Returning after WaitFor suspends it until "jobdone" arrives. The whole request is
 * skipped when the code is "0". On a good reply the server's values replace the local ones.
 */
public static class ResumableSub_setScore extends BA.ResumableSub {
public ResumableSub_setScore(com.syremex.manicmaze.manicmaze_game parent) {
this.parent = parent;
}
com.syremex.manicmaze.manicmaze_game parent;
httpjob _dlj = null;
String _content = "";
String[] _data = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
_dlj = new httpjob();
_content = "";
_data = new String[0];
Arrays.fill(_data,"");
continue;
case 1:
state = 18;
// Without a code, control jumps to state 18 and ends. No request, job release or interstitial call
// happens.
if (!parent._accesscode.equals(BA.NumberToString(0))) { 
state = 3;
}
continue;
case 3:
state = 4;
_dlj._initialize(ba,"",parent);
_dlj._download(parent._serverurl+"?op=updatescore&score="+BA.NumberToString(parent._score));
// The code and the pending points travel in the User-Agent header, and the total score travels in
// the query. The request times out after 5 s.
_dlj._getrequest().SetHeader("User-Agent",parent._useragent+"/sS/"+parent._accesscode.toLowerCase()+"/"+BA.NumberToString(parent._pendingscore));
_dlj._getrequest().SetHeader("App",parent._useragent);
_dlj._getrequest().setTimeout((int) (5000));
parent.__c.WaitFor("jobdone", ba, this, _dlj);
// State 19 runs on resume, stores the finished job, and leads to the success check in state 4.
state = 19;
return;
case 4:
state = 17;
if (_dlj._success) { 
state = 6;
}
continue;
case 6:
state = 7;
_content = _dlj._getstring();
continue;
case 7:
state = 16;
// The reply must contain both "score" and "ranking". It is read as comma-separated key=value pairs
// in the fixed order score, ranking, beat. For example, "score=12,ranking=3,beat=57" gives score
// 12, ranking 3 and beat "57".
if (_content.contains("score") && _content.contains("ranking")) { 
state = 9;
}
continue;
case 9:
state = 10;
_data = parent.__c.Regex.Split(",",_content);
parent._score = (int) (Double.parseDouble(parent.__c.Regex.Split("=",_data[0])[1]));
parent._ranking = (int) (Double.parseDouble(parent.__c.Regex.Split("=",_data[1])[1]));
parent._beat = parent.__c.Regex.Split("=",_data[2])[1];
parent._settings.Put((Object)("score"),(Object)(parent._score));
parent._settings.Put((Object)("ranking"),(Object)(parent._ranking));
parent._settings.Put((Object)("beat"),(Object)(parent._beat));
// Pending points are cleared only after a reply that parses, so failed uploads keep them for next
// time.
parent._pendingscore = (int) (0);
parent._settings.Put((Object)("submitscore"),(Object)(0));
parent._savesettings();
continue;
case 10:
state = 15;
// _isplaying is true during a round, and only then are the header labels refreshed.
if (parent._isplaying) { 
state = 12;
}
continue;
case 12:
state = 15;
parent._updatescorelabels();
continue;
case 15:
state = 16;
continue;
case 16:
state = 17;
continue;
case 17:
state = 18;
// Reached after any completed request, successful or not. The job is released, and main is asked
// to show an interstitial.
_dlj._release();
parent.__c.CallSubNew2(ba,main.getObject(),"Callback",(Object)("showInterstitial"));
continue;
case 18:
state = -1;
continue;
case 19:
state = 4;
_j = (httpjob) result[0];
continue;
default:
continue;
}
}
}
}
/**
 * Fetches score, ranking and beat for the current code with op=getdata. It uses the same
 * state-machine form and reply format as the upload, but leaves pending points alone and makes no
 * ad request. It is skipped when the code is "0".
 */
public static class ResumableSub_getScore extends BA.ResumableSub {
public ResumableSub_getScore(com.syremex.manicmaze.manicmaze_game parent) {
this.parent = parent;
}
com.syremex.manicmaze.manicmaze_game parent;
httpjob _dlj = null;
String _content = "";
String[] _data = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
_dlj = new httpjob();
_content = "";
_data = new String[0];
Arrays.fill(_data,"");
continue;
case 1:
state = 16;
if (!parent._accesscode.equals(BA.NumberToString(0))) { 
state = 3;
}
continue;
case 3:
state = 4;
_dlj._initialize(ba,"",parent);
_dlj._download(parent._serverurl+"?op=getdata");
// The "/gS/" marker and the lower-case code in the User-Agent header identify the request. It
// times out after 5 s.
_dlj._getrequest().SetHeader("User-Agent",parent._useragent+"/gS/"+parent._accesscode.toLowerCase());
_dlj._getrequest().SetHeader("App",parent._useragent);
_dlj._getrequest().setTimeout((int) (5000));
parent.__c.WaitFor("jobdone", ba, this, _dlj);
state = 17;
return;
case 4:
state = 15;
if (_dlj._success) { 
state = 6;
}
continue;
case 6:
state = 7;
_content = _dlj._getstring();
continue;
case 7:
state = 14;
if (_content.contains("score") && _content.contains("ranking")) { 
state = 9;
}
continue;
case 9:
state = 10;
_data = parent.__c.Regex.Split(",",_content);
parent._score = (int) (Double.parseDouble(parent.__c.Regex.Split("=",_data[0])[1]));
parent._ranking = (int) (Double.parseDouble(parent.__c.Regex.Split("=",_data[1])[1]));
parent._beat = parent.__c.Regex.Split("=",_data[2])[1];
parent._settings.Put((Object)("score"),(Object)(parent._score));
parent._settings.Put((Object)("ranking"),(Object)(parent._ranking));
parent._settings.Put((Object)("beat"),(Object)(parent._beat));
parent._savesettings();
continue;
case 10:
state = 13;
// Values are always saved, but the header labels are refreshed only during a round. _startgame
// refreshes them otherwise.
if (parent._isplaying) { 
state = 12;
}
continue;
case 12:
state = 13;
parent._updatescorelabels();
continue;
case 13:
state = 14;
continue;
case 14:
state = 15;
continue;
case 15:
state = 16;
_dlj._release();
continue;
case 16:
state = -1;
continue;
case 17:
state = 4;
_j = (httpjob) result[0];
continue;
default:
continue;
}
}
}
}
/**
 * Requests a new code from the base URL with no query and no check on the current code. If a reply
 * containing "code" arrives, the value of its first key=value pair becomes the code. A successful
 * request saves the code even if none was parsed.
 */
public static class ResumableSub_getCode extends BA.ResumableSub {
public ResumableSub_getCode(com.syremex.manicmaze.manicmaze_game parent) {
this.parent = parent;
}
com.syremex.manicmaze.manicmaze_game parent;
httpjob _dlj = null;
String _content = "";
String[] _data = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
_dlj = new httpjob();
_content = "";
_data = new String[0];
Arrays.fill(_data,"");
_dlj._initialize(ba,"",parent);
_dlj._download(parent._serverurl);
_dlj._getrequest().SetHeader("User-Agent",parent._useragent+"/gC");
_dlj._getrequest().SetHeader("APP",parent._useragent);
_dlj._getrequest().setTimeout((int) (5000));
parent.__c.WaitFor("jobdone", ba, this, _dlj);
state = 9;
return;
case 1:
state = 8;
if (_dlj._success) { 
state = 3;
}
continue;
case 3:
state = 4;
_content = _dlj._getstring();
continue;
case 4:
state = 7;
// The reply is split on commas, and only the first field's value after "=" is used. In
// "code=…,x=y", the text after the first "=" becomes the code.
if (_content.contains("code")) { 
state = 6;
}
continue;
case 6:
state = 7;
_data = parent.__c.Regex.Split(",",_content);
parent._accesscode = parent.__c.Regex.Split("=",_data[0])[1];
continue;
case 7:
state = 8;
parent._settings.Put((Object)("code"),(Object)(parent._accesscode));
parent._savesettings();
continue;
// Every path ends here: the job is released and the coroutine finishes. A failed request skips
// state 7, so nothing is saved.
case 8:
state = -1;
_dlj._release();
continue;
case 9:
state = 1;
_j = (httpjob) result[0];
continue;
default:
continue;
}
}
}
}
}
