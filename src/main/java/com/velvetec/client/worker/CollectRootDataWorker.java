/*
 * Runs a background job that fills fields of a device-data object taken from an owner, then runs a
 * root-result update bracketed by two timestamps that become the job's only output values.
 * createWorkRequest parks the owner, label and mode in static fields, and doWork later reads them
 * back, so a request must be created before its worker runs, and all requests share those three
 * fields. collectDeviceData reads one settings flag per optional piece and asks
 * FilterUtils.shouldSkip about a group and name before storing that piece. updateRootResult then
 * either reuses a cached result or rebuilds one and records which expected names are missing.
 * Reflective methods are looked up through ReflectionCache.resolve and kept in
 * ReflectionCache.methodCache under integer keys, so each lookup happens only on first use per
 * key.
 */
package com.velvetec.client.worker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.core.ContextInfo;
import com.velvetec.core.DeviceInfo;
import com.velvetec.core.LocationServices;
import com.velvetec.core.EntryConfig;
import com.velvetec.core.PropertiesList;
import com.velvetec.internal.CollectionFilter;
import com.velvetec.internal.FilterUtils;
import com.velvetec.internal.IndexHolder;
import com.velvetec.util.SignatureUtils;
import com.velvetec.util.SdkContext;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.Worker;
import com.velvetec.internal.Data;
import com.velvetec.internal.WorkerParameters;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Collects cached device data and root-check data in the background.
 * Reflective methods are resolved once and kept in {@link ReflectionCache#methodCache}.
 */
public class CollectRootDataWorker extends Worker {
	private static int rotationCounterA;
	private static int rotationCounterB = 1;
	private static int flowCounterA;
	/**
	 * The pending fields carry createWorkRequest's arguments to doWork through static state. A
	 * second createWorkRequest call before the first worker runs overwrites them, so each worker
	 * sees the most recent values. If doWork runs with no earlier call, pendingMode is null, its
	 * unboxing throws a NullPointerException, and doWork logs that and returns success.
	 */
	private static Object pendingOwner;
	private static Integer pendingMode;
	private static int flowCounterB = 1;
	private static String pendingLabel;
	/**
	 * Read only by decodeString, which mixes this value with a second constant to get a
	 * per-position term.
	 */
	private static long cipherKey = 1259462521889270892L;
	/**
	 * decodeString reads count entries starting at offset, so every caller needs offset + count to
	 * be at most 35, the length of this table.
	 */
	private static char[] encodedChars = {'\u23a6', '\uac05', '\u3cc0', '\u8c90', '\u1d50', '\ued3c', '\u7df6', '\ucda8',
			'\u5e78', '\u2e0b', '\ube8e', '\u0f56', '\u9f12', '\u23a6', '\uac05', '\u3cc0', '\u8c90', '\u1d50',
			'\ued3c', '\u7df6', '\ucda8', '\u5e78', '\u2e0b', '\ube9f', '\u0f47', '\u9f10', '\u23e4', '\u4e7e',
			'\u23ba', '\uac1f', '\u330a', '\ubcbb', '\u2c75', '\u23e4', '\uac5c'};

	/**
	 * Stores the three arguments for doWork and builds a one-time request tagged with the worker's
	 * simple class name. Nothing here enqueues the request; the caller must submit it.
	 */
	public static OneTimeWorkRequest createWorkRequest(Object owner, String label, int mode) {
		pendingOwner = owner;
		pendingLabel = label;
		pendingMode = mode;
		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CollectRootDataWorker.class)
				.addTag("CollectRootDataWorker").build();
		int counter = flowCounterA + 47;
		flowCounterB = counter % 128;
		if ((counter % 2 == 0 ? 2 : 53) != 2) {
			return request;
		}
		try {
			((Object) null).hashCode();
			return request;
		} catch (Throwable e) {
			throw e;
		}
	}

	public CollectRootDataWorker(Context context, WorkerParameters workerParameters) {
		super(context, workerParameters);
	}

	/**
	 * Reads the pending owner, mode and label. It calls the owner's no-arg isNeedRetry to get a
	 * Reference and passes that Reference's referent on as the settings object. The worker's
	 * output holds only the two timestamps written by collectDeviceData. Any Exception is logged
	 * and turned into a success with no output data. A Throwable that is not an Exception, such as
	 * an Error, passes through rethrow instead.
	 */
	@Override
	public Worker.Result doWork() {
		try {
			Data data;
			try {
				Object owner = pendingOwner;
				int mode = pendingMode.intValue();
				String label = pendingLabel;
				// The Reference is fetched from the owner itself, so owner and settingsSource are
				// the same object.
				Object settingsSource = pendingOwner;
				Reference reference;
				try {
					// This is the lookup pattern used for every reflective call in the file. The
					// Method is fetched by its integer key, and on a miss it is resolved and
					// stored under the same key, so the class lookup and getMethod run only the
					// first time. Two threads can both miss and both store; the later put replaces
					// an equal Method.
					Object method = ReflectionCache.methodCache.get(15846219);
					if (method == null) {
						long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
						long uptimeMillis = SystemClock.uptimeMillis();
						method = ((Class) ReflectionCache.resolve((globalActionKeyTimeout < 0L ? -1
								: globalActionKeyTimeout == 0L ? 0 : 1) + 44,
								813 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
								(char) ((byte) KeyEvent.getModifierMetaStateMask() + 30082)))
								.getMethod("isNeedRetry", null);
						ReflectionCache.methodCache.put(15846219, method);
					}
					// Passing null as the argument array invokes the no-arg method on the owner. A
					// null referent from get() later makes the first instance call on settings
					// fail inside collectDeviceData.
					reference = (Reference) ((Method) method).invoke(settingsSource, null);
				} catch (Throwable e) {
					// Method.invoke wraps an exception thrown by the target in an
					// InvocationTargetException. Rethrowing its cause surfaces the original
					// exception. Failures that have no cause, such as a missing method or a bad
					// argument, are rethrown unchanged.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// The referent is read once here. If it has already been cleared,
				// collectDeviceData receives null as settings.
				data = collectDeviceData(owner, mode, label, reference.get());
			} catch (Exception e) {
				// The exception message fills the {0} placeholder of the log text below. A null
				// message is passed on as a null element.
				Object[] formatArgs = {e.getMessage()};
				try {
					// The array is filled to match the static setX(Throwable, boolean, String,
					// Object[]) parameters: the exception, a false flag, the message pattern and
					// its format arguments.
					Object[] logArgs = new Object[4];
					logArgs[3] = formatArgs;
					logArgs[2] = "Collect device root info failure. An exception while checking device asynchronously. Details: {0}";
					logArgs[1] = false;
					logArgs[0] = e;
					Object method = ReflectionCache.methodCache.get(-1232323954);
					if (method == null) {
						method = ((Class) ReflectionCache.resolve((ViewConfiguration.getKeyRepeatDelay() >> 16) + 43,
								(ViewConfiguration.getJumpTapTimeout() >> 16) + 5790,
								(char) (-1 - TextUtils.lastIndexOf("", '0', 0))))
								.getMethod("setX", Throwable.class, boolean.class, String.class, Object[].class);
						ReflectionCache.methodCache.put(-1232323954, method);
					}
					((Method) method).invoke(null, logArgs);
				} catch (Throwable failure) {
					Throwable cause = failure.getCause();
					if (cause != null) {
						throw cause;
					}
					throw failure;
				}
				// A failed collection still reports success, but without output data, so the
				// devicedata.root and devicedata.root.end keys are absent from the result.
				return Worker.Result.success();
			}
			int counter = flowCounterA + 5;
			flowCounterB = counter % 128;
			int parity = counter % 2;
			// The success result carries the Data built by collectDeviceData, which holds at most
			// the two root timestamps.
			Worker.Result result = Worker.Result.success(data);
			int nextCounter = flowCounterB + 101;
			flowCounterA = nextCounter % 128;
			if ((nextCounter % 2 != 0 ? 37 : 72) != 37) {
				return result;
			}
			try {
				int trap = ((Object[]) null).length;
				return result;
			} catch (Throwable e) {
				throw e;
			}
		} catch (Throwable thrown) {
			// rethrow lets checked Throwables escape doWork even though it declares no throws
			// clause.
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds the worker's output. It fills fields of the owner's device-data object, gated by
	 * settings flags and by the collection filter, then brackets the root check with two
	 * timestamps. Checked exceptions from the reflective calls reach the caller through rethrow
	 * even when not declared.
	 */
	private Data collectDeviceData(Object owner, int mode, String label, Object settings) throws PackageManager.NameNotFoundException {
		try {
			// The builder receives only the two timestamps at the end. Every other collected value
			// goes into fields of deviceData, so it changes the owner's object rather than the
			// worker output. An early return yields an empty Data.
			Data.Builder builder = new Data.Builder();
			Object deviceData;
			try {
				Object method = ReflectionCache.methodCache.get(-1850338822);
				if (method == null) {
					method = ((Class) ReflectionCache.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16)
							+ 45, (ViewConfiguration.getJumpTapTimeout() >> 16) + 812,
							(char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 30081)))
							.getMethod("DependenciesNotFoundException", null);
					ReflectionCache.methodCache.put(-1850338822, method);
				}
				// deviceData comes from the owner's no-arg DependenciesNotFoundException method.
				// updateRootResultLocked uses the same cache key to fetch it again from the same
				// owner.
				deviceData = ((Method) method).invoke(owner, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			try {
				// This is the first of three info logs that go through the static
				// isNeedRetry(String) under cache key 1175808230. Whichever of the three calls
				// runs first resolves the Method for all of them.
				Object[] logArgs = {"Collect device data cached started"};
				Object method = ReflectionCache.methodCache.get(1175808230);
				if (method == null) {
					int classIndex = Color.red(0) + 43;
					long realtime = SystemClock.elapsedRealtime();
					method = ((Class) ReflectionCache.resolve(classIndex,
							(realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 5789,
							(char) (KeyEvent.getMaxKeyCode() >> 16))).getMethod("isNeedRetry", String.class);
					ReflectionCache.methodCache.put(1175808230, method);
				}
				((Method) method).invoke(null, logArgs);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// A mode of zero always collects. A nonzero mode first asks settings whether to stop
			// before anything is gathered.
			if (mode != 0) {
				int counter = flowCounterA + 59;
				flowCounterB = counter % 128;
				if ((counter % 2 == 0 ? 1 : 0) != 0) {
					boolean skipCollection;
					try {
						Object method = ReflectionCache.methodCache.get(-1158145546);
						if (method == null) {
							method = ((Class) ReflectionCache.resolve(48 - View.resolveSizeAndState(0, 0, 0),
									764 - TextUtils.indexOf("", "", 0, 0),
									(char) (47041 - (ViewConfiguration.getPressedStateDuration() >> 16))))
									.getMethod("stopSelf", null);
							ReflectionCache.methodCache.put(-1158145546, method);
						}
						skipCollection = (Boolean) ((Method) method).invoke(settings, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					int branch;
					try {
						int trap = 32 / 0;
						branch = !skipCollection ? 65 : 39;
					} catch (Throwable e) {
						throw e;
					}
					if (branch == 39) {
						return builder.build();
					}
				} else {
					boolean skipCollection;
					try {
						Object method = ReflectionCache.methodCache.get(-1158145546);
						if (method == null) {
							method = ((Class) ReflectionCache.resolve(47 - MotionEvent.axisFromString(""),
									764 - TextUtils.getOffsetAfter("", 0),
									(char) (47040 - TextUtils.indexOf("", '0', 0)))).getMethod("stopSelf", null);
							ReflectionCache.methodCache.put(-1158145546, method);
						}
						skipCollection = (Boolean) ((Method) method).invoke(settings, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// When stopSelf reports true, an empty Data is returned. deviceData is left
					// untouched, and updateRootResult and both timestamps are skipped.
					if (skipCollection) {
						return builder.build();
					}
				}
			}
			// The context may be null. Only the three signature collections below are skipped in
			// that case; the rest of the method runs and calls SdkContext.getContext() again where
			// it needs a context.
			Context context = SdkContext.getContext();
			CollectionFilter filter;
			int contextState;
			try {
				Object method = ReflectionCache.methodCache.get(1828926415);
				if (method == null) {
					float maxVolume = AudioTrack.getMaxVolume();
					float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					method = ((Class) ReflectionCache.resolve(49
							- (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
							(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 764,
							(char) (View.resolveSize(0, 0) + 47041))).getMethod("setTheme", null);
					ReflectionCache.methodCache.put(1828926415, method);
				}
				// The filter from setTheme is passed to every FilterUtils.shouldSkip call below. A
				// true answer for a group and name leaves the matching deviceData field unset.
				filter = (CollectionFilter) ((Method) method).invoke(settings, null);
				// 5 marks a present context and 78 a missing one; the check below treats any value
				// other than 5 as missing.
				contextState = context != null ? 5 : 78;
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// With no context, the static ResultCallback(boolean, String) receives a false flag
			// and the message, and collection then continues with the flag-driven steps that
			// follow.
			if (contextState != 5) {
				try {
					Object[] logArgs = new Object[2];
					logArgs[1] = "Error when collect app signatures because context is null";
					logArgs[0] = false;
					Object method = ReflectionCache.methodCache.get(1606446372);
					if (method == null) {
						int classIndex = TextUtils.getOffsetAfter("", 0) + 43;
						int classOffset = Color.rgb(0, 0, 0) + 16783006;
						float complexToFloat = TypedValue.complexToFloat(0);
						method = ((Class) ReflectionCache.resolve(classIndex, classOffset,
								(char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
								.getMethod("ResultCallback", boolean.class, String.class);
						ReflectionCache.methodCache.put(1606446372, method);
					}
					((Method) method).invoke(null, logArgs);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			} else {
				int counter = flowCounterB + 71;
				flowCounterA = counter % 128;
				int parity = counter % 2;
				// App signatures use the fixed group and name signature_pi and have no settings
				// flag, so only the filter can exclude them.
				if ((!FilterUtils.shouldSkip(filter, "signature_pi", "signature_pi") ? 0 : 1) != 1) {
					// Field targets are never cached. Each store resolves the class and calls
					// getField again, and Field.set throws if deviceData is not an instance of the
					// resolved class.
					String[] signatures = SignatureUtils.getPackageSignatures(context);
					((Class) ReflectionCache.resolve(View.MeasureSpec.getSize(0) + 63,
							(ViewConfiguration.getKeyRepeatDelay() >> 16) + 857,
							(char) (TextUtils.lastIndexOf("", '0', 0) + 14786))).getField("bindIsolatedService")
							.set(deviceData, signatures);
				}
				boolean packageCheckEnabled;
				try {
					Object method = ReflectionCache.methodCache.get(1040520922);
					if (method == null) {
						method = ((Class) ReflectionCache.resolve(Color.rgb(0, 0, 0) + 16777264,
								(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 764,
								(char) (View.MeasureSpec.getSize(0) + 47041))).getMethod("setTitleMarginStart", null);
						ReflectionCache.methodCache.put(1040520922, method);
					}
					// setTitleMarginStart is a boolean gate. The cast unboxes it, so a null return
					// throws a NullPointerException, which rethrow carries up to doWork.
					packageCheckEnabled = (Boolean) ((Method) method).invoke(settings, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				if (packageCheckEnabled) {
					int checkCounter = flowCounterA + 47;
					flowCounterB = checkCounter % 128;
					int checkParity = checkCounter % 2;
					// The filter group and name are produced at run time by decodeString. Each
					// call writes its result into a one-element array, and intern() makes equal
					// strings share one instance.
					char key = (char) TextUtils.getOffsetAfter("", 0);
					int offset = ViewConfiguration.getEdgeSlop() >> 16;
					int count = 13 - (ViewConfiguration.getEdgeSlop() >> 16);
					Object[] out = new Object[1];
					decodeString(key, offset, count, out);
					String group = ((String) out[0]).intern();
					char key2 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
					int offset2 = -1 - (byte) KeyEvent.getModifierMetaStateMask();
					int count2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 13;
					Object[] out2 = new Object[1];
					decodeString(key2, offset2, count2, out2);
					if (!FilterUtils.shouldSkip(filter, group, ((String) out2[0]).intern())) {
						// APK signatures of the app's own package are stored in deviceData's
						// isNeedRetry field.
						String[] packageData = SignatureUtils.getApkSignatures(context, context.getPackageName());
						((Class) ReflectionCache.resolve(View.MeasureSpec.getSize(0) + 63,
								857 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
								(char) ((byte) KeyEvent.getModifierMetaStateMask() + 14786))).getField("isNeedRetry")
								.set(deviceData, packageData);
					}
				}
				int extraState;
				try {
					Object method = ReflectionCache.methodCache.get(787168508);
					if (method == null) {
						method = ((Class) ReflectionCache.resolve(48 - (android.os.Process.myPid() >> 22),
								764 - (ViewConfiguration.getFadingEdgeLength() >> 16),
								(char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 47041)))
								.getMethod("getCustomFields", null);
						ReflectionCache.methodCache.put(787168508, method);
					}
					// 86 means getCustomFields reported true and 3 means false. Only 3 skips the
					// archive-signature step below.
					extraState = ((Boolean) ((Method) method).invoke(settings, null)).booleanValue() ? 86 : 3;
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				if (extraState != 3) {
					char key = (char) Color.green(0);
					float length = PointF.length(0.0F, 0.0F);
					int offset = 13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
					int count = KeyEvent.getDeadChar(0, 0) + 13;
					Object[] out = new Object[1];
					decodeString(key, offset, count, out);
					String group = ((String) out[0]).intern();
					char key2 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
					int offset2 = 13 - (android.os.Process.myPid() >> 22);
					long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
					int count2 = 12 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
					Object[] out2 = new Object[1];
					decodeString(key2, offset2, count2, out2);
					if ((!FilterUtils.shouldSkip(filter, group, ((String) out2[0]).intern()) ? 0 : 1) == 0) {
						// The archive signatures of the app's own package go into the setX field.
						// Like the APK step, this only runs when a context was present.
						String[] packageDetails = SignatureUtils.getArchiveSignatures(context, context.getPackageName());
						((Class) ReflectionCache.resolve(MotionEvent.axisFromString("") + 64,
								857 - TextUtils.indexOf("", "", 0), (char) (14784 - MotionEvent.axisFromString(""))))
								.getField("setX").set(deviceData, packageDetails);
						int extraCounter = flowCounterA + 37;
						flowCounterB = extraCounter % 128;
						int extraParity = extraCounter % 2;
					}
				}
			}
			int environmentState;
			try {
				Object method = ReflectionCache.methodCache.get(-1644095001);
				if (method == null) {
					int classIndex = (ViewConfiguration.getScrollBarSize() >> 8) + 36;
					int classOffset = 6335 - (ViewConfiguration.getScrollBarSize() >> 8);
					float maxVolume = AudioTrack.getMaxVolume();
					method = ((Class) ReflectionCache.resolve(classIndex, classOffset,
							(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
							.getMethod("setCarbonUrl", null);
					ReflectionCache.methodCache.put(-1644095001, method);
				}
				// The static setCarbonUrl flag needs no settings object. True maps to 1 and false
				// to 88.
				environmentState = ((Boolean) ((Method) method).invoke(null, null)).booleanValue() ? 1 : 88;
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			Object decoded;
			// Both branches decode a short string from the table, each with its own key and
			// offset. The flag only selects which string is interned and stored in the
			// ResultCallback field.
			if (environmentState != 1) {
				char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 28059);
				int offset = 27 - KeyEvent.getDeadChar(0, 0);
				int count = (android.os.Process.myTid() >> 22) + 1;
				Object[] out = new Object[1];
				decodeString(key, offset, count, out);
				decoded = out[0];
			} else {
				char key = (char) ExpandableListView.getPackedPositionGroup(0L);
				int offset = 26 - View.resolveSizeAndState(0, 0, 0);
				int count = 1 - TextUtils.getCapsMode("", 0, 0);
				Object[] out = new Object[1];
				decodeString(key, offset, count, out);
				decoded = out[0];
			}
			String flagValue = ((String) decoded).intern();
			((Class) ReflectionCache.resolve(63 - View.MeasureSpec.getSize(0),
					857 - (ViewConfiguration.getTapTimeout() >> 16),
					(char) (14785 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))).getField("ResultCallback")
					.set(deviceData, flagValue);
			Object ownerValue;
			try {
				Object method = ReflectionCache.methodCache.get(-1240757382);
				if (method == null) {
					int classIndex = 44 - TextUtils.lastIndexOf("", '0', 0, 0);
					float scrollFriction = ViewConfiguration.getScrollFriction();
					method = ((Class) ReflectionCache.resolve(classIndex,
							(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 811,
							(char) (30081 - (android.os.Process.getThreadPriority(0) + 20 >> 6))))
							.getMethod("addTag", null);
					ReflectionCache.methodCache.put(-1240757382, method);
				}
				// The owner's addTag value is copied into deviceData's setY field unchanged. This
				// step has no flag and no filter.
				ownerValue = ((Method) method).invoke(owner, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			((Class) ReflectionCache.resolve(Color.argb(0, 0, 0, 0) + 63,
					857 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
					(char) (TextUtils.getCapsMode("", 0, 0) + 14785))).getField("setY").set(deviceData, ownerValue);
			// The group and name for the properties step are decoded here, the same way as the
			// signature filter keys.
			char propsKey = (char) TextUtils.getOffsetBefore("", 0);
			int propsOffset = 28 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int propsCount = 3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
			Object[] propsOut = new Object[1];
			decodeString(propsKey, propsOffset, propsCount, propsOut);
			String propsGroup = ((String) propsOut[0]).intern();
			char propsKey2 = (char) View.MeasureSpec.getMode(0);
			int propsOffset2 = 27 - ImageFormat.getBitsPerPixel(0);
			int propsCount2 = TextUtils.getCapsMode("", 0, 0) + 2;
			Object[] propsOut2 = new Object[1];
			decodeString(propsKey2, propsOffset2, propsCount2, propsOut2);
			if (!FilterUtils.shouldSkip(filter, propsGroup, ((String) propsOut2[0]).intern())) {
				// PropertiesList.load() runs only when the filter lets the pair through, and its
				// result goes into setOnFocusChangeListener.
				PropertiesList properties = PropertiesList.load();
				((Class) ReflectionCache.resolve(62 - TextUtils.indexOf("", '0', 0),
						View.MeasureSpec.getSize(0) + 857, (char) (View.MeasureSpec.getSize(0) + 14785)))
						.getField("setOnFocusChangeListener").set(deviceData, properties);
			}
			boolean romEnabled;
			try {
				Object method = ReflectionCache.methodCache.get(2115583470);
				if (method == null) {
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					long realtime = SystemClock.elapsedRealtime();
					method = ((Class) ReflectionCache.resolve((elapsedCpuTime < 0L ? -1
							: elapsedCpuTime == 0L ? 0 : 1) + 47,
							(realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 763,
							(char) (47041 - TextUtils.getOffsetAfter("", 0)))).getMethod("openPipeHelper", null);
					ReflectionCache.methodCache.put(2115583470, method);
				}
				romEnabled = (Boolean) ((Method) method).invoke(settings, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Because of short-circuit evaluation, the filter is consulted only when the
			// openPipeHelper flag is true. DeviceInfo.create() runs only when both allow it.
			if (romEnabled && !FilterUtils.shouldSkip(filter, "rom", "rom")) {
				DeviceInfo romInfo = DeviceInfo.create();
				int classIndex = TextUtils.getCapsMode("", 0, 0) + 63;
				int classOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 857;
				long realtime = SystemClock.elapsedRealtime();
				((Class) ReflectionCache.resolve(classIndex, classOffset,
						(char) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 14784)))
						.getField("Api$AnyClient").set(deviceData, romInfo);
			}
			CharSequence reasonList;
			try {
				Object method = ReflectionCache.methodCache.get(-1011099850);
				if (method == null) {
					int classIndex = 48 - TextUtils.getCapsMode("", 0, 0);
					long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
					method = ((Class) ReflectionCache.resolve(classIndex,
							764 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
							(char) ((ViewConfiguration.getTapTimeout() >> 16) + 47041))).getMethod("getReason", null);
					ReflectionCache.methodCache.put(-1011099850, method);
				}
				// getReason is read once as a CharSequence for the emptiness check and again below
				// as a String for splitting. Both reads share cache key -1011099850.
				reasonList = (CharSequence) ((Method) method).invoke(settings, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// TextUtils.isEmpty treats null and "" alike, so the reasons step is skipped in both
			// cases.
			if (!TextUtils.isEmpty(reasonList)) {
				Context appContext = SdkContext.getContext();
				String reasons;
				try {
					Object method = ReflectionCache.methodCache.get(-1011099850);
					if (method == null) {
						method = ((Class) ReflectionCache.resolve(48 - (ViewConfiguration.getTapTimeout() >> 16),
								763 - (byte) KeyEvent.getModifierMetaStateMask(),
								(char) (47041 - ExpandableListView.getPackedPositionGroup(0L))))
								.getMethod("getReason", null);
						ReflectionCache.methodCache.put(-1011099850, method);
					}
					reasons = (String) ((Method) method).invoke(settings, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// String.split drops trailing empty strings. For example, "a,b,," gives ["a",
				// "b"], and ",a" gives ["", "a"], keeping a leading empty item.
				String[] reasonItems = reasons.split(",");
				Object reasonData;
				try {
					Object[] args = new Object[2];
					args[1] = reasonItems;
					args[0] = appContext;
					Object method = ReflectionCache.methodCache.get(-2024270686);
					if (method == null) {
						method = ((Class) ReflectionCache.resolve(35 - TextUtils.lastIndexOf("", '0'),
								6383 - AndroidCharacter.getMirror('0'), (char) KeyEvent.keyCodeFromString("")))
								.getMethod("isNeedRetry", Context.class, String[].class);
						ReflectionCache.methodCache.put(-2024270686, method);
					}
					// The static isNeedRetry(Context, String[]) turns the split reasons into a
					// value that is stored in setNavigationOnClickListener.
					reasonData = ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				((Class) ReflectionCache.resolve(63 - Color.blue(0), Gravity.getAbsoluteGravity(0, 0) + 857,
						(char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 14785)))
						.getField("setNavigationOnClickListener").set(deviceData, reasonData);
			}
			boolean locationEnabled;
			try {
				Object method = ReflectionCache.methodCache.get(-1548857177);
				if (method == null) {
					method = ((Class) ReflectionCache.resolve(48 - KeyEvent.getDeadChar(0, 0),
							(ViewConfiguration.getLongPressTimeout() >> 16) + 764,
							(char) (47041 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))))
							.getMethod("getObbDirs", null);
					ReflectionCache.methodCache.put(-1548857177, method);
				}
				locationEnabled = (Boolean) ((Method) method).invoke(settings, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Both branches build LocationServices from settings and store it in the getObbDir
			// field. They differ only in how the target class is looked up.
			if (locationEnabled) {
				int counter = flowCounterA + 27;
				flowCounterB = counter % 128;
				if ((counter % 2 == 0 ? 59 : 79) != 59) {
					LocationServices services = LocationServices.fromSettings(settings);
					long uptimeMillis = SystemClock.uptimeMillis();
					((Class) ReflectionCache.resolve(64 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
							857 - TextUtils.indexOf("", "", 0), (char) (14784 - TextUtils.lastIndexOf("", '0'))))
							.getField("getObbDir").set(deviceData, services);
				} else {
					LocationServices services = LocationServices.fromSettings(settings);
					int classIndex = Color.argb(0, 0, 0, 0) + 63;
					int classOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 857;
					float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					((Class) ReflectionCache.resolve(classIndex, classOffset,
							(char) (14785 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))))
							.getField("getObbDir").set(deviceData, services);
					try {
						int trap = 80 / 0;
					} catch (Throwable e) {
						throw e;
					}
				}
			}
			boolean contextCheckEnabled;
			try {
				Object method = ReflectionCache.methodCache.get(-320585625);
				if (method == null) {
					method = ((Class) ReflectionCache.resolve(48 - View.MeasureSpec.getSize(0),
							764 - ExpandableListView.getPackedPositionType(0L),
							(char) (TextUtils.getTrimmedLength("") + 47041)))
							.getMethod("setSubtitleTextAppearance", null);
					ReflectionCache.methodCache.put(-320585625, method);
				}
				contextCheckEnabled = (Boolean) ((Method) method).invoke(settings, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// The context step needs both the setSubtitleTextAppearance flag and a filter pass on
			// its decoded group and name.
			if (contextCheckEnabled) {
				char key = (char) (TextUtils.getOffsetAfter("", 0) + 4273);
				int offset = AndroidCharacter.getMirror('0') - 18;
				long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
				int count = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2;
				Object[] out = new Object[1];
				decodeString(key, offset, count, out);
				String group = ((String) out[0]).intern();
				char key2 = (char) (4272 - TextUtils.indexOf("", '0'));
				float length = PointF.length(0.0F, 0.0F);
				int offset2 = 30 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
				int count2 = KeyEvent.normalizeMetaState(0) + 3;
				Object[] out2 = new Object[1];
				decodeString(key2, offset2, count2, out2);
				if (!FilterUtils.shouldSkip(filter, group, ((String) out2[0]).intern())) {
					Context appContext = SdkContext.getContext();
					Object contextData;
					try {
						Object[] args = {appContext};
						Object method = ReflectionCache.methodCache.get(-11268944);
						if (method == null) {
							method = ((Class) ReflectionCache.resolve((ViewConfiguration.getEdgeSlop() >> 16) + 36,
									(ViewConfiguration.getEdgeSlop() >> 16) + 6335, (char) TextUtils.indexOf("", "", 0)))
									.getMethod("bindIsolatedService", Context.class);
							ReflectionCache.methodCache.put(-11268944, method);
						}
						// The static bindIsolatedService(Context) produces the value stored in
						// setOnDragListener. If SdkContext.getContext() is null here, null is
						// passed.
						contextData = ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					((Class) ReflectionCache.resolve(TextUtils.lastIndexOf("", '0', 0) + 64,
							857 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
							(char) (14785 - View.MeasureSpec.getSize(0)))).getField("setOnDragListener")
							.set(deviceData, contextData);
				}
			}
			boolean contextInfoEnabled;
			try {
				Object method = ReflectionCache.methodCache.get(1963760172);
				if (method == null) {
					method = ((Class) ReflectionCache.resolve((ViewConfiguration.getMaximumDrawingCacheSize() >> 24)
							+ 48, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 764,
							(char) (47041 - TextUtils.indexOf("", "")))).getMethod("setContentInsetsAbsolute", null);
					ReflectionCache.methodCache.put(1963760172, method);
				}
				contextInfoEnabled = (Boolean) ((Method) method).invoke(settings, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// ContextInfo is gated only by its flag; no filter pair is checked for it.
			if (contextInfoEnabled) {
				ContextInfo contextInfo = ContextInfo.collect(SdkContext.getContext());
				long uptimeMillis = SystemClock.uptimeMillis();
				float length = PointF.length(0.0F, 0.0F);
				((Class) ReflectionCache.resolve(64 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
						(length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 857,
						(char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 14785)))
						.getField("setLayoutAnimation").set(deviceData, contextInfo);
			}
			int packageState;
			try {
				Object method = ReflectionCache.methodCache.get(810294284);
				if (method == null) {
					method = ((Class) ReflectionCache.resolve(Color.rgb(0, 0, 0) + 16777264, 764 - Color.green(0),
							(char) (47041 - Color.blue(0)))).getMethod("remove", null);
					ReflectionCache.methodCache.put(810294284, method);
				}
				packageState = ((Boolean) ((Method) method).invoke(settings, null)).booleanValue() ? 1 : 0;
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// When the remove flag is true, the string from createPackageContext and the current
			// context go to SensorList.create. The result is stored in
			// setAlwaysDrawnWithCacheEnabled.
			if (packageState == 1) {
				Context appContext = SdkContext.getContext();
				String packageSpec;
				try {
					Object method = ReflectionCache.methodCache.get(-3111059);
					if (method == null) {
						method = ((Class) ReflectionCache.resolve((ViewConfiguration.getDoubleTapTimeout() >> 16)
								+ 48, 764 - View.MeasureSpec.getMode(0),
								(char) (47041 - TextUtils.getOffsetBefore("", 0))))
								.getMethod("createPackageContext", null);
						ReflectionCache.methodCache.put(-3111059, method);
					}
					packageSpec = (String) ((Method) method).invoke(settings, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				com.velvetec.core.SensorList configInfo = com.velvetec.core.SensorList.create(appContext,
						packageSpec);
				int classIndex = 63 - ExpandableListView.getPackedPositionType(0L);
				float complexToFloat = TypedValue.complexToFloat(0);
				((Class) ReflectionCache.resolve(classIndex,
						857 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
						(char) (Color.argb(0, 0, 0, 0) + 14785))).getField("setAlwaysDrawnWithCacheEnabled")
						.set(deviceData, configInfo);
			}
			try {
				Object[] logArgs = {"Collect device data rooted started"};
				Object method = ReflectionCache.methodCache.get(1175808230);
				if (method == null) {
					float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					int classIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 43;
					int classOffset = -16771426 - Color.rgb(0, 0, 0);
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					method = ((Class) ReflectionCache.resolve(classIndex, classOffset,
							(char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1)))
							.getMethod("isNeedRetry", String.class);
					ReflectionCache.methodCache.put(1175808230, method);
				}
				((Method) method).invoke(null, logArgs);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			long rootStart;
			try {
				Object method = ReflectionCache.methodCache.get(-876320076);
				if (method == null) {
					method = ((Class) ReflectionCache.resolve(ExpandableListView.getPackedPositionChild(0L) + 37,
							View.MeasureSpec.getMode(0) + 6335, (char) TextUtils.getCapsMode("", 0, 0)))
							.getMethod("PreScanWifiAPsWorker", null);
					ReflectionCache.methodCache.put(-876320076, method);
				}
				// The static PreScanWifiAPsWorker is the clock used for both output timestamps and
				// for the cache age in updateRootResultLocked. The Long is unboxed, so a null
				// return throws.
				rootStart = (Long) ((Method) method).invoke(null, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// The start timestamp is taken before updateRootResult and the end timestamp after it.
			// The two values therefore bracket the root-result update. For example, 1200 and 1450
			// give a span of 250, in the milliseconds that updateRootResultLocked assumes when it
			// divides by 1000.
			builder.putLong("devicedata.root", rootStart);
			// This runs after all optional fields are set and before the finishing log, under the
			// lock taken in updateRootResult.
			updateRootResult(owner, label, settings);
			try {
				Object[] logArgs = {"Collect device data rooted finished"};
				Object method = ReflectionCache.methodCache.get(1175808230);
				if (method == null) {
					method = ((Class) ReflectionCache.resolve((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 43,
							5789 - TextUtils.lastIndexOf("", '0'), (char) (ImageFormat.getBitsPerPixel(0) + 1)))
							.getMethod("isNeedRetry", String.class);
					ReflectionCache.methodCache.put(1175808230, method);
				}
				((Method) method).invoke(null, logArgs);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			long rootEnd;
			try {
				Object method = ReflectionCache.methodCache.get(-876320076);
				if (method == null) {
					method = ((Class) ReflectionCache.resolve(TextUtils.indexOf("", "") + 36,
							KeyEvent.normalizeMetaState(0) + 6335,
							(char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
							.getMethod("PreScanWifiAPsWorker", null);
					ReflectionCache.methodCache.put(-876320076, method);
				}
				rootEnd = (Long) ((Method) method).invoke(null, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			builder.putLong("devicedata.root.end", rootEnd);
			return builder.build();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Synchronizes on an object read from a static setY field, so concurrent callers that reach
	 * that same object run updateRootResultLocked one at a time. A null field value makes the
	 * synchronized statement throw a NullPointerException.
	 */
	private static void updateRootResult(Object owner, String label, Object settings) {
		try {
			synchronized (((Class) ReflectionCache.resolve(Color.alpha(0) + 31, TextUtils.indexOf("", "", 0),
					(char) Color.red(0))).getField("setY").get(null)) {
				updateRootResultLocked(owner, label, settings);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Decides whether the cached root result can be reused. If it cannot, it rebuilds the result
	 * inside deviceData, sets its entries, token and timestamp, and collects the names that are
	 * missing or mismatched. Those names go into one entry as an injected$ list, and the result is
	 * finally handed to a static store when caching is enabled.
	 */
	private static void updateRootResultLocked(Object owner, String label, Object settings) {
		try {
			Object deviceData;
			try {
				Object method = ReflectionCache.methodCache.get(-1850338822);
				if (method == null) {
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					method = ((Class) ReflectionCache.resolve(46
							- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
							ExpandableListView.getPackedPositionType(0L) + 812, (char) (30081 - Color.argb(0, 0, 0, 0))))
							.getMethod("DependenciesNotFoundException", null);
					ReflectionCache.methodCache.put(-1850338822, method);
				}
				deviceData = ((Method) method).invoke(owner, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int maxAgeSeconds;
			try {
				Object method = ReflectionCache.methodCache.get(375253075);
				if (method == null) {
					method = ((Class) ReflectionCache.resolve(ImageFormat.getBitsPerPixel(0) + 49,
							TextUtils.getOffsetAfter("", 0) + 764,
							(char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 47041)))
							.getMethod("setSystemUiVisibility", null);
					ReflectionCache.methodCache.put(375253075, method);
				}
				// The value is treated as a maximum age in seconds. Zero or a negative value skips
				// the cache read here and the store at the end.
				maxAgeSeconds = (Integer) ((Method) method).invoke(settings, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			EntryConfig result;
			// Reuse the cached result while it is younger than the configured maximum age.
			cachedCheck: {
				if (maxAgeSeconds > 0) {
					try {
						Object method = ReflectionCache.methodCache.get(1883044148);
						if (method == null) {
							int classIndex = 36 - (KeyEvent.getMaxKeyCode() >> 16);
							float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							method = ((Class) ReflectionCache.resolve(classIndex,
									5579 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
									(char) Color.red(0))).getMethod("setLayoutAnimation", null);
							ReflectionCache.methodCache.put(1883044148, method);
						}
						// The static setLayoutAnimation supplies the previously stored result. A
						// null return falls through to the rebuild with result still null.
						result = (EntryConfig) ((Method) method).invoke(null, null);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					if (result != null) {
						long checkTime;
						try {
							Object method = ReflectionCache.methodCache.get(-876320076);
							if (method == null) {
								method = ((Class) ReflectionCache.resolve(36
										- (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
										6335 - Drawable.resolveOpacity(0, 0), (char) View.resolveSizeAndState(0, 0, 0)))
										.getMethod("PreScanWifiAPsWorker", null);
								ReflectionCache.methodCache.put(-876320076, method);
							}
							checkTime = (Long) ((Method) method).invoke(null, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						// The age is whole seconds between now and the stored timestamp, with the
						// fraction dropped by integer division. For example, a checkTime of 100000
						// and a timestamp of 40000 give 60. That is reused when the maximum age is
						// 120 but not when it is 30.
						int ageSeconds = (int) ((checkTime - result.getTimestamp()) / 1000L);
						// A negative age, meaning a stored timestamp later than now, never counts
						// as fresh and always leads to the discard below.
						if ((ageSeconds >= 0 ? 26 : 92) == 26) {
							int cachedMaxAge;
							try {
								Object method = ReflectionCache.methodCache.get(375253075);
								if (method == null) {
									method = ((Class) ReflectionCache.resolve(TextUtils.indexOf("", '0', 0) + 49,
											(KeyEvent.getMaxKeyCode() >> 16) + 764,
											(char) (47041 - (ViewConfiguration.getScrollBarSize() >> 8))))
											.getMethod("setSystemUiVisibility", null);
									ReflectionCache.methodCache.put(375253075, method);
								}
								// Fresh means the age is compared, inclusively, against a second
								// read of the same maximum-age setting.
								cachedMaxAge = (Integer) ((Method) method).invoke(settings, null);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							if (ageSeconds <= cachedMaxAge) {
								// Leaving the labelled block with result still set takes the reuse
								// path below.
								break cachedCheck;
							}
						}
						try {
							Object method = ReflectionCache.methodCache.get(2132992706);
							if (method == null) {
								method = ((Class) ReflectionCache.resolve(TextUtils.lastIndexOf("", '0') + 37,
										Gravity.getAbsoluteGravity(0, 0) + 5579,
										(char) View.resolveSizeAndState(0, 0, 0)))
										.getMethod("VelveTecClientBootBroadcastReceiver", null);
								ReflectionCache.methodCache.put(2132992706, method);
							}
							((Method) method).invoke(null, null);
						} catch (Throwable e) {
							Throwable cause = e.getCause();
							if (cause != null) {
								throw cause;
							}
							throw e;
						}
						result = null;
					}
				} else {
					result = null;
				}
			}
			// A reused result is written into deviceData and the method returns. The label, the
			// entries and the missing-name list are then left unchanged on this path.
			if (result != null) {
				((Class) ReflectionCache.resolve(63 - (ViewConfiguration.getEdgeSlop() >> 16),
						857 - Drawable.resolveOpacity(0, 0),
						(char) (14785 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
						.getField("isMyIpServiceRunning").set(deviceData, result);
				return;
			}
			int resultClassIndex = 111 - AndroidCharacter.getMirror('0');
			float complexToFloat = TypedValue.complexToFloat(0);
			// The rebuilt result is the EntryConfig already held in deviceData's
			// isMyIpServiceRunning field. That field must be non-null here, or setEntries throws a
			// NullPointerException.
			EntryConfig freshResult = (EntryConfig) ((Class) ReflectionCache.resolve(resultClassIndex,
					857 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
					(char) (TextUtils.indexOf("", '0', 0) + 14786))).getField("isMyIpServiceRunning").get(deviceData);
			Map properties;
			try {
				Object[] args = {settings};
				Object method = ReflectionCache.methodCache.get(-1527016570);
				if (method == null) {
					int classIndex = TextUtils.indexOf("", '0', 0, 0) + 44;
					int classOffset = 6111 - TextUtils.indexOf("", '0', 0, 0);
					float length = PointF.length(0.0F, 0.0F);
					method = ((Class) ReflectionCache.resolve(classIndex, classOffset,
							(char) (2213 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))))
							.getMethod("bindIsolatedService",
							(Class) ReflectionCache.resolve(Color.alpha(0) + 48, 764 - Color.blue(0),
							(char) (TextUtils.getOffsetBefore("", 0) + 47041)));
					ReflectionCache.methodCache.put(-1527016570, method);
				}
				// The static bindIsolatedService takes the settings object and returns the map
				// that becomes the result's entries. The missing-name checks below read that map
				// back.
				properties = (Map) ((Method) method).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Entries, then the label as token, then the current time as timestamp are written
			// onto the result read from deviceData. That timestamp is what a later run measures
			// the age against.
			freshResult.setEntries(properties);
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			((EntryConfig) ((Class) ReflectionCache.resolve(63
					- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
					856 - android.os.Process.getGidForName(""), (char) (14785 - View.MeasureSpec.makeMeasureSpec(0, 0))))
					.getField("isMyIpServiceRunning").get(deviceData)).setToken(label);
			EntryConfig storedResult = (EntryConfig) ((Class) ReflectionCache.resolve(View.MeasureSpec.getMode(0)
					+ 63, (android.os.Process.myTid() >> 22) + 857, (char) (14785 - Color.argb(0, 0, 0, 0))))
					.getField("isMyIpServiceRunning").get(deviceData);
			long now;
			try {
				Object method = ReflectionCache.methodCache.get(-876320076);
				if (method == null) {
					method = ((Class) ReflectionCache.resolve(36 - (android.os.Process.myPid() >> 22),
							6335 - TextUtils.indexOf("", "", 0, 0),
							(char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
							.getMethod("PreScanWifiAPsWorker", null);
					ReflectionCache.methodCache.put(-876320076, method);
				}
				now = (Long) ((Method) method).invoke(null, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			storedResult.setTimestamp(now);
			// The static name array is copied into a LinkedHashSet, which keeps its order and
			// drops duplicates. Removing names below therefore never changes the array.
			Set pending = new LinkedHashSet<>(Arrays.asList((Object[]) ((Class) ReflectionCache.resolve(43
					- (ViewConfiguration.getTouchSlop() >> 8), 6112 - ExpandableListView.getPackedPositionGroup(0L),
					(char) (android.os.Process.getGidForName("") + 2214))).getField("setAlwaysDrawnWithCacheEnabled")
					.get(null)));
			String entryList;
			try {
				Object method = ReflectionCache.methodCache.get(432051808);
				if (method == null) {
					int classIndex = KeyEvent.getDeadChar(0, 0) + 48;
					float scrollFriction = ViewConfiguration.getScrollFriction();
					method = ((Class) ReflectionCache.resolve(classIndex,
							765 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
							(char) (47041 - View.resolveSizeAndState(0, 0, 0)))).getMethod("getWritePermission", null);
					ReflectionCache.methodCache.put(432051808, method);
				}
				entryList = (String) ((Method) method).invoke(settings, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int foundMarker;
			if (entryList != null) {
				// The list is trimmed once as a whole and each item is trimmed again. For example,
				// " a , ,b" splits into "a ", " " and "b", and only "a" and "b" are used.
				String[] items = entryList.trim().split(",");
				foundMarker = 0;
				for (String item : items) {
					if (item != null) {
						int counter = flowCounterA + 51;
						flowCounterB = counter % 128;
						String trimmed;
						if (counter % 2 == 0) {
							trimmed = item.trim();
							boolean empty = TextUtils.isEmpty(trimmed);
							try {
								int trap = ((Object[]) null).length;
							} catch (Throwable e) {
								throw e;
							}
							if (empty) {
								continue;
							}
						} else {
							trimmed = item.trim();
							if (TextUtils.isEmpty(trimmed)) {
								continue;
							}
						}
						// Every listed name is removed from the pending set. Any name still
						// pending afterwards counts as missing unless the static set checked below
						// contains it.
						pending.remove(trimmed);
						char key = (char) ExpandableListView.getPackedPositionType(0L);
						float scrollFriction = ViewConfiguration.getScrollFriction();
						int offset = 34 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
						int count = 2 - (ViewConfiguration.getTapTimeout() >> 16);
						Object[] out = new Object[1];
						decodeString(key, offset, count, out);
						// The decoded marker is compared ignoring case. Finding it anywhere in the
						// list sets foundMarker, which turns off the injected$ entry further down.
						if (trimmed.equalsIgnoreCase(((String) out[0]).intern())) {
							foundMarker = 1;
						}
					}
				}
			} else {
				// A null list leaves every name pending and the marker unset.
				foundMarker = 0;
			}
			StringBuilder missing = new StringBuilder();
			Iterator iterator = pending.iterator();
			if (iterator != null) {
				while (iterator.hasNext()) {
					String name = (String) iterator.next();
					float maxVolume = AudioTrack.getMaxVolume();
					if (!((Set) ((Class) ReflectionCache.resolve(32
							- (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
							ViewConfiguration.getEdgeSlop() >> 16, (char) TextUtils.getCapsMode("", 0, 0)))
							.getField("setY").get(null)).contains(name)) {
						int counter = flowCounterA + 71;
						flowCounterB = counter % 128;
						int parity = counter % 2;
						// Each missing name is appended with a leading colon. For example, pending
						// names x and y give ":x:y".
						missing.append(":").append(name);
					}
					int nextCounter = flowCounterB + 113;
					flowCounterA = nextCounter % 128;
					int nextParity = nextCounter % 2;
				}
			}
			Set expected = ((Map) ((Class) ReflectionCache.resolve(30 - TextUtils.indexOf("", '0'),
					TextUtils.indexOf("", "", 0, 0), (char) View.MeasureSpec.getMode(0))).getField("ResultCallback")
					.get(null)).entrySet();
			if (expected != null) {
				for (Map.Entry entry : (Set<Map.Entry>) expected) {
					String entryKey = (String) entry.getKey();
					String entryValue = (String) entry.getValue();
					// Entries whose key or value is null are skipped and never counted as missing.
					if (entryKey != null && (entryValue != null ? 1 : 0) == 1) {
						String[] stored = (String[]) ((EntryConfig) ((Class) ReflectionCache.resolve(ExpandableListView.getPackedPositionType(0L)
								+ 63, View.MeasureSpec.makeMeasureSpec(0, 0) + 857,
								(char) (14784 - TextUtils.lastIndexOf("", '0', 0)))).getField("isMyIpServiceRunning")
								.get(deviceData)).getEntries().get(entryKey);
						// An expected entry matches only when the stored array exists, has exactly
						// two elements, and its first element equals the expected value. For
						// example, expected "v" against ["v", "w"] passes, but against ["v"] or
						// ["u", "w"] the key is appended.
						if ((stored != null ? 0 : 1) != 1 && (stored.length == 2 ? 0 : 1) != 1 && entryValue.equals(stored[0])) {
							continue;
						}
						missing.append(":").append(entryKey);
					}
				}
			}
			try {
				Object method = ReflectionCache.methodCache.get(197866204);
				if (method == null) {
					method = ((Class) ReflectionCache.resolve(31
							- (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.argb(0, 0, 0, 0),
							(char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
							.getMethod("bindIsolatedService", null);
					ReflectionCache.methodCache.put(197866204, method);
				}
				((Method) method).invoke(null, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// replaceFirst drops only the first colon, so ":x:k" becomes "x:k". An empty builder
			// gives "".
			String injected = missing.toString().replaceFirst(":", "");
			// The injected$ entry is written only when the marker was not found and at least one
			// name is missing.
			if ((foundMarker == 0 ? 0 : 1) == 0) {
				boolean empty = injected.isEmpty();
				int fallback = 79;
				if ((!empty ? 94 : 79) != 79) {
					Map entries = ((EntryConfig) ((Class) ReflectionCache.resolve(Color.red(0) + 63,
							856 - ImageFormat.getBitsPerPixel(0), (char) (14785 - TextUtils.indexOf("", "", 0))))
							.getField("isMyIpServiceRunning").get(deviceData)).getEntries();
					char key = (char) (MotionEvent.axisFromString("") + 1);
					long elapsedRealtime = SystemClock.elapsedRealtime();
					int offset = 34 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
					float length = PointF.length(0.0F, 0.0F);
					int count = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2;
					Object[] out = new Object[1];
					decodeString(key, offset, count, out);
					String[] stored = (String[]) entries.get(((String) out[0]).intern());
					if ((stored == null ? 0 : 1) != 1) {
						int counter = flowCounterB + 101;
						flowCounterA = counter % 128;
						int parity = counter % 2;
						// A missing entry starts from two empty strings, so the first element
						// becomes just the injected$ list.
						stored = new String[]{"", ""};
					}
					// A first element that already contains injected$ is replaced by a fresh empty
					// pair, so repeated runs do not pile up lists.
					if ((stored[0] != null ? 28 : 79) != 79 && (stored[0].contains("injected$") ? 4 : 51) == 4) {
						int counter = flowCounterA + 61;
						flowCounterB = counter % 128;
						if ((counter % 2 != 0 ? 46 : fallback) != 46) {
							stored = new String[2];
							stored[0] = "";
							stored[1] = "";
						} else {
							stored = new String[]{"", ""};
						}
					}
					// Building the new first element: "" becomes ":injected$x:k" and then
					// "injected$x:k" after the leading colon is removed, while "p" becomes
					// "p:injected$x:k". A null first element is appended as the text "null", and
					// that leading text is not removed.
					stored[0] = new StringBuilder().append(stored[0]).append(":injected$").append(injected).toString();
					stored[0] = stored[0].replaceFirst("^:", "");
					float maxVolume = AudioTrack.getMaxVolume();
					Map updatedEntries = ((EntryConfig) ((Class) ReflectionCache.resolve(64
							- (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), TextUtils.getTrimmedLength("") + 857,
							(char) (14784 - TextUtils.indexOf("", '0', 0)))).getField("isMyIpServiceRunning").get(deviceData))
							.getEntries();
					char key2 = (char) (-1 - ImageFormat.getBitsPerPixel(0));
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					int offset2 = 34 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
					int count2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2;
					Object[] out2 = new Object[1];
					decodeString(key2, offset2, count2, out2);
					// The array is put back into the entries map under a key decoded by its own
					// call. When it was fetched and not replaced, the same array was already
					// changed in place.
					updatedEntries.put(((String) out2[0]).intern(), stored);
				}
			}
			int maxAge;
			try {
				Object method = ReflectionCache.methodCache.get(375253075);
				if (method == null) {
					long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
					int classIndex = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 47;
					int classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 765;
					long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
					method = ((Class) ReflectionCache.resolve(classIndex, classOffset,
							(char) ((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 47041)))
							.getMethod("setSystemUiVisibility", null);
					ReflectionCache.methodCache.put(375253075, method);
				}
				maxAge = (Integer) ((Method) method).invoke(settings, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// With a positive maximum age, the freshly built result is passed to the static
			// setY(EntryConfig). With a zero or negative age nothing is passed, matching the
			// skipped cache read above.
			if (maxAge > 0) {
				Object latest = ((Class) ReflectionCache.resolve(View.getDefaultSize(0, 0) + 63,
						ImageFormat.getBitsPerPixel(0) + 858,
						(char) (14785 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
						.getField("isMyIpServiceRunning").get(deviceData);
				try {
					Object[] args = {latest};
					Object method = ReflectionCache.methodCache.get(-1069077416);
					if (method == null) {
						int classIndex = TextUtils.getOffsetAfter("", 0) + 36;
						float minVolume = AudioTrack.getMinVolume();
						method = ((Class) ReflectionCache.resolve(classIndex,
								(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5579,
								(char) TextUtils.indexOf("", ""))).getMethod("setY", EntryConfig.class);
						ReflectionCache.methodCache.put(-1069077416, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Decodes count chars of the encoded table, starting at offset, with the given key.
	private static void decodeString(char key, int offset, int count, Object[] out) {
		// The holder's index drives both loops, first filling values and then copying them into
		// chars. A negative count throws NegativeArraySizeException, and an offset plus count
		// beyond the table throws ArrayIndexOutOfBoundsException.
		IndexHolder holder = new IndexHolder();
		long[] values = new long[count];
		holder.index = 0;
		int counter = rotationCounterA + 89;
		rotationCounterB = counter % 128;
		int parity = counter % 2;
		while (holder.index < count) {
			int loopCounter = rotationCounterB + 45;
			rotationCounterA = loopCounter % 128;
			int loopParity = loopCounter % 2;
			// Each position XORs its table entry with a constant (kept to 16 bits), a position
			// term, and the key. At position 0 the position term is zero, so the first char is
			// just the entry XORed with the low 16 bits of the constant and the key. Because the
			// term changes with the position, the same entry decodes differently at different
			// positions.
			values[holder.index] = (char) (int) (encodedChars[holder.index + offset] ^ 0x9b29ddfdb0a623d5L)
					^ holder.index * (0x9b29ddfdb0a623d5L ^ cipherKey) ^ key;
			holder.index++;
		}
		char[] chars = new char[count];
		holder.index = 0;
		while ((holder.index < count ? 14 : 69) != 69) {
			int loopCounter = rotationCounterA + 37;
			rotationCounterB = loopCounter % 128;
			if (loopCounter % 2 == 0) {
				// The cast keeps the low 16 bits, which drops the high bits that the position term
				// adds to the long value.
				chars[holder.index] = (char) (int) values[holder.index];
			} else {
				chars[holder.index] = (char) (int) values[holder.index];
			}
			holder.index++;
		}
		// The result goes into out[0], so callers read it from the array they passed in.
		out[0] = new String(chars);
	}

	// Rethrows a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast is erased at run time, so any throwable, checked or not, propagates
		// unchanged. The declared return type lets callers write "throw rethrow(e)" so the
		// compiler sees the branch end.
		throw (T) thrown;
	}
}
