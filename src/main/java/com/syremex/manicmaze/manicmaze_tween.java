/*
 * Moves views in steps driven by one shared timer. Animate records a start, an end and a step
 * count for a view and enables the timer. Each tick moves every entry one step along its easing
 * curve. A finished entry is dropped before its callback is raised on the caller's BA, and the
 * timer turns itself off once no entry is left. _initialize must run first, because it sets the
 * frame rate and the tick interval that Animate and the ticks rely on.
 */
package com.syremex.manicmaze;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Moves views from where they are to a target over a given time, stepping at the frame rate given
 * to _initialize, and then calls the named sub of the class that owns the caller's ba.
 */
public class manicmaze_tween extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA once per instance, as a child of the caller's BA so that it shares its
	 * context. Every call still raises class_globals, which replaces the timer and clears the list
	 * of running animations.
	 */
	private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
		  ba = new BA(_ba, this, htSubs, "com.syremex.manicmaze.manicmaze_tween");
		  if (htSubs == null) {
			  ba.loadHtSubs(this.getClass());
			  htSubs = ba.htSubs;
		  }
      }
      ba.raiseEvent2(null, true, "class_globals", false);
    }

public static class _animation {
public anywheresoftware.b4a.objects.ConcreteViewWrapper View;
public int StartX;
public int StartY;
public int EndX;
public int EndY;
/**
 * Step counts ticks since Animate, including the delay ticks.
 */
public int Step;
public int Steps;
public int DelaySteps;
public String Easing;
public String CallbackSub;
}
public anywheresoftware.b4a.keywords.Common __c = null;
public BA _callerba = null;
public int _framespersecond = 0;
public anywheresoftware.b4a.objects.Timer _timer = null;
public ArrayList<_animation> _animations = null;
public String  _class_globals() throws Exception{
_callerba = null;
_framespersecond = 0;
_timer = new anywheresoftware.b4a.objects.Timer();
_animations = new ArrayList<_animation>();
return "";
}
public String  _initialize(BA _ba,int _fps) throws Exception{
innerInitialize(_ba);
_callerba = _ba;
_framespersecond = _fps;
// This is integer division, so 60 fps gives a 16 ms tick and an fps of 0 throws.
_timer.Initialize(ba,"timer",(long) (1000/_fps));
return "";
}
/**
 * Starts moving the view to (x, y). A view that is already moving drops its earlier animation.
 */
public String  Animate(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _x,int _y,float _seconds,float _delay,String _easing,String _callbacksub) throws Exception{
_animation _a = null;
// Walks backwards so that a removal never shifts an entry not yet checked.
for (int _i = _animations.size()-1; _i >= 0; _i--) {
if (_animations.get(_i).View.getObject()==_view.getObject()) { 
_animations.remove(_i);};
}
_a = new _animation();
_a.View = _view;
_a.StartX = _view.getLeft();
_a.StartY = _view.getTop();
_a.EndX = _x;
_a.EndY = _y;
_a.Step = 0;
// At 30 fps, 0.5 s gives 15 steps. A time of 0 s still gives one step, so the view jumps to the
// target on the first tick after the delay.
_a.Steps = Math.max(1,Math.round(_seconds*_framespersecond));
_a.DelaySteps = Math.round(_delay*_framespersecond);
_a.Easing = _easing;
_a.CallbackSub = _callbacksub;
_animations.add(_a);
_timer.setEnabled(__c.True);
return "";
}
public String  _timer_tick() throws Exception{
_animation _a = null;
double _t = 0;
// Walks backwards again, so removing a finished entry is safe. Entries that a callback adds land
// past the current index and first move on the next tick.
for (int _i = _animations.size()-1; _i >= 0; _i--) {
_a = _animations.get(_i);
_a.Step = _a.Step+1;
if (_a.Step<=_a.DelaySteps) { 
continue;};
// Example: with 4 steps and 2 delay steps, tick 4 gives t = 0.5. easeIn makes that 0.25, easeOut
// makes it 0.75, and any other name leaves it linear. Moving from 0 to 100, the view lands at 25,
// 75 or 50.
_t = Math.min(1,(_a.Step-_a.DelaySteps)/(double)_a.Steps);
switch (BA.switchObjectToInt(_a.Easing,(Object)("easeIn"),(Object)("easeOut"))) {
case 0:
_t = _t*_t;
break;
case 1:
_t = 1-(1-_t)*(1-_t);
break;
}
_a.View.setLeft((int) Math.round(_a.StartX+(_a.EndX-_a.StartX)*_t));
_a.View.setTop((int) Math.round(_a.StartY+(_a.EndY-_a.StartY)*_t));
if (_a.Step-_a.DelaySteps>=_a.Steps) { 
_animations.remove(_i);
// The callback runs after the removal, so it may start a new animation of the same view without
// that animation being dropped.
if (_a.CallbackSub.length()>0) { 
_callerba.raiseEvent2(null, true, _a.CallbackSub, false);};
 };
}
if (_animations.isEmpty()) { 
_timer.setEnabled(__c.False);};
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// Always returns SubNotFound, so the BA falls back to its reflected sub table.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
