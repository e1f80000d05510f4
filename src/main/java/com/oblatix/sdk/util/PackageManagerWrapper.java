/*
 * Wraps the platform PackageManager and forwards most calls to a delegate obtained from the
 * Application. getInstalledPackages with flags 0 or GET_UNINSTALLED_PACKAGES is served from a
 * static cache that all instances share. The constructor registers a receiver for package added,
 * removed and replaced broadcasts, and that receiver marks the cache invalid. The next cached
 * query then reloads the list under the class lock and hands back a copy. Several list queries
 * catch any Throwable from the delegate and return a new empty list, while the other forwarding
 * calls let delegate exceptions reach the caller.
 */
package com.oblatix.sdk.util;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ChangedPackages;
import android.content.pm.FeatureInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.SharedLibraryInfo;
import android.content.pm.VersionedPackage;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 包管理器的简单包装类，缓存已安装应用列表
 */
public class PackageManagerWrapper extends PackageManager {
    /**
     * This is the wrapped manager that the forwarding methods call. Each cache reload in
     * getInstalledPackages replaces it with a fresh one from application, so it is not fixed for
     * the life of the wrapper.
     */
    private PackageManager delegate;
    /**
     * Kept so that getInstalledPackages can fetch a new PackageManager before it reloads the
     * cache.
     */
    private Application application;
    /**
     * Static, so every wrapper in the process shares one snapshot. It is read and written only
     * while holding the PackageManagerWrapper class lock, and it is replaced only by a non-empty
     * result.
     */
    private static final List<PackageInfo> installedPackagesCache = new ArrayList<>();
    private static final List<PackageInfo> packageListBackup = new ArrayList<>();
    private static boolean packageChanged = false;
    /**
     * Set by the broadcast receiver, possibly on a different thread from the querying one, and
     * volatile makes that write visible when getInstalledPackages checks it. It is cleared after
     * each reload attempt that does not throw, whether or not the reload produced entries.
     */
    private static volatile boolean cacheInvalid = false;

    /**
     * Handles package broadcasts only by setting static flags. It does no reloading itself, so the
     * cost of a refresh falls on the next cached getInstalledPackages call.
     */
    private static final class CacheResetReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            PackageManagerWrapper.cacheInvalid = true;
            PackageManagerWrapper.packageChanged = true;
        }

    }

    /**
     * Needs a non-null Application, which supplies both the delegate and the context used to
     * register the receiver. Each construction registers one more receiver, but all of them set
     * the same static flags, so extra wrappers only repeat the same writes.
     */
    public PackageManagerWrapper(Application application) {
        this.delegate = application.getPackageManager();
        this.application = application;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI as their data. An IntentFilter that lists no
        // data scheme does not match intents that have data, so without this line the receiver
        // would never fire.
        intentFilter.addDataScheme("package");
        // Registered on the Application rather than on an Activity, so invalidation keeps working
        // while that application context is alive.
        application.registerReceiver(new CacheResetReceiver(), intentFilter);
    }

    @Override
    public boolean equals(Object o) {
        // Equality, hashing and the string form all come from the current delegate. Because
        // getInstalledPackages can swap the delegate, these values can change after a cache
        // reload.
        return delegate.equals(o);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public PackageInfo getPackageInfo(String s, int i) throws PackageManager.NameNotFoundException {
        // Locks on the class, so getPackageInfo calls are serialised across all instances. The
        // cache path in getInstalledPackages takes the same lock.
        synchronized (PackageManagerWrapper.class) {
            return delegate.getPackageInfo(s, i);
        }
    }

    /**
     * TargetApi only silences lint for the named API level and adds no runtime check. Callers must
     * confirm the platform level before invoking this and the other annotated forwards below.
     */
    @TargetApi(8)
    @Override
    public String[] currentToCanonicalPackageNames(String[] strings) {
        return delegate.currentToCanonicalPackageNames(strings);
    }

    @TargetApi(8)
    @Override
    public String[] canonicalToCurrentPackageNames(String[] strings) {
        return delegate.canonicalToCurrentPackageNames(strings);
    }

    @Override
    public PermissionInfo getPermissionInfo(String s, int i) throws NameNotFoundException {
        return delegate.getPermissionInfo(s, i);
    }

    @Override
    public List<PermissionInfo> queryPermissionsByGroup(String s, int i) throws NameNotFoundException {
        return delegate.queryPermissionsByGroup(s, i);
    }

    @Override
    public PermissionGroupInfo getPermissionGroupInfo(String s, int i) throws NameNotFoundException {
        return delegate.getPermissionGroupInfo(s, i);
    }

    @Override
    public List<PermissionGroupInfo> getAllPermissionGroups(int i) {
        return delegate.getAllPermissionGroups(i);
    }

    @Override
    public ActivityInfo getActivityInfo(ComponentName componentName, int i) throws NameNotFoundException {
        return delegate.getActivityInfo(componentName, i);
    }

    @Override
    public ActivityInfo getReceiverInfo(ComponentName componentName, int i) throws NameNotFoundException {
        return delegate.getReceiverInfo(componentName, i);
    }

    @Override
    public ServiceInfo getServiceInfo(ComponentName componentName, int i) throws NameNotFoundException {
        return delegate.getServiceInfo(componentName, i);
    }

    @TargetApi(9)
    @Override
    public ProviderInfo getProviderInfo(ComponentName componentName, int i) throws NameNotFoundException {
        return delegate.getProviderInfo(componentName, i);
    }

    @Override
    public int checkPermission(String s, String s2) {
        return delegate.checkPermission(s, s2);
    }

    @Override
    public boolean addPermission(PermissionInfo permissionInfo) {
        return delegate.addPermission(permissionInfo);
    }

    @TargetApi(8)
    @Override
    public boolean addPermissionAsync(PermissionInfo permissionInfo) {
        return delegate.addPermissionAsync(permissionInfo);
    }

    @Override
    public void removePermission(String s) {
        delegate.removePermission(s);
    }

    @Override
    public int checkSignatures(String s, String s2) {
        return delegate.checkSignatures(s, s2);
    }

    @Override
    public int checkSignatures(int i, int i2) {
        return delegate.checkSignatures(i, i2);
    }

    @Override
    public String[] getPackagesForUid(int i) {
        return delegate.getPackagesForUid(i);
    }

    @Override
    public String[] getSystemSharedLibraryNames() {
        return delegate.getSystemSharedLibraryNames();
    }

    @Override
    public FeatureInfo[] getSystemAvailableFeatures() {
        return delegate.getSystemAvailableFeatures();
    }

    @Override
    public boolean hasSystemFeature(String s) {
        return delegate.hasSystemFeature(s);
    }

    @Override
    public ResolveInfo resolveActivity(Intent intent, int i) {
        // This single-result resolve has no catch, so delegate exceptions propagate, unlike the
        // list queries that follow.
        return delegate.resolveActivity(intent, i);
    }

    @Override
    public List<ResolveInfo> queryIntentActivities(Intent intent, int i) {
        try{
            // Any Throwable from the delegate, including errors, is turned into a new empty
            // mutable list here. Callers therefore see a failed query the same way as one with no
            // matches.
            return delegate.queryIntentActivities(intent, i);
        } catch (Throwable t){
            return new ArrayList<>();
        }
    }

    @Override
    public List<ResolveInfo> queryIntentActivityOptions(ComponentName componentName, Intent[] intents, Intent intent, int i) {
        try{
            // Uses the same catch-all fallback as queryIntentActivities: any failure yields a
            // fresh empty list.
            return delegate.queryIntentActivityOptions(componentName, intents, intent, i);
        } catch (Throwable t){
            return new ArrayList<>();
        }
    }

    @Override
    public List<ResolveInfo> queryBroadcastReceivers(Intent intent, int i) {
        try{
            // Receiver lookups are not cached and fall back to an empty list on any Throwable.
            return delegate.queryBroadcastReceivers(intent, i);
        } catch (Throwable t){
            return new ArrayList<>();
        }
    }

    @Override
    public ResolveInfo resolveService(Intent intent, int i) {
        return delegate.resolveService(intent, i);
    }

    @Override
    public List<ResolveInfo> queryIntentServices(Intent intent, int i) {
        try{
            // Service queries get the empty-list fallback, whereas resolveService above lets
            // exceptions through.
            return delegate.queryIntentServices(intent, i);
        } catch (Throwable t){
            return new ArrayList<>();
        }
    }

    @TargetApi(19)
    @Override
    public List<ResolveInfo> queryIntentContentProviders(Intent intent, int i) {
        // There is no catch here, unlike the neighbouring query methods, so a failure from the
        // delegate propagates to the caller.
        return delegate.queryIntentContentProviders(intent, i);
    }

    @Override
    public ProviderInfo resolveContentProvider(String s, int i) {
        return delegate.resolveContentProvider(s, i);
    }

    @Override
    public List<ProviderInfo> queryContentProviders(String s, int i, int i2) {
        try{
            // The process name, uid and flags are passed on unchanged, and an exception becomes an
            // empty list.
            return delegate.queryContentProviders(s, i, i2);
        } catch (Throwable t){
            return new ArrayList<>();
        }
    }

    @Override
    public List<InstrumentationInfo> queryInstrumentation(String s, int i) {
        return delegate.queryInstrumentation(s, i);
    }

    @Override
    public Drawable getActivityIcon(ComponentName componentName) throws NameNotFoundException {
        return delegate.getActivityIcon(componentName);
    }

    @Override
    public Drawable getActivityIcon(Intent intent) throws NameNotFoundException {
        return delegate.getActivityIcon(intent);
    }

    @TargetApi(20)
    @Override
    public Drawable getActivityBanner(ComponentName componentName) throws NameNotFoundException {
        return delegate.getActivityBanner(componentName);
    }

    @TargetApi(20)
    @Override
    public Drawable getActivityBanner(Intent intent) throws NameNotFoundException {
        return delegate.getActivityBanner(intent);
    }

    @TargetApi(9)
    @Override
    public Drawable getActivityLogo(ComponentName componentName) throws NameNotFoundException {
        return delegate.getActivityLogo(componentName);
    }

    @TargetApi(9)
    @Override
    public Drawable getActivityLogo(Intent intent) throws NameNotFoundException {
        return delegate.getActivityLogo(intent);
    }

    @Override
    public CharSequence getText(String s, int i, ApplicationInfo applicationInfo) {
        return delegate.getText(s, i, applicationInfo);
    }

    @Override
    public XmlResourceParser getXml(String s, int i, ApplicationInfo applicationInfo) {
        return delegate.getXml(s, i, applicationInfo);
    }

    @Override
    public Resources getResourcesForActivity(ComponentName componentName) throws NameNotFoundException {
        return delegate.getResourcesForActivity(componentName);
    }

    @Override
    public Resources getResourcesForApplication(ApplicationInfo applicationInfo) throws NameNotFoundException {
        return delegate.getResourcesForApplication(applicationInfo);
    }

    @Override
    public Resources getResourcesForApplication(String s) throws NameNotFoundException {
        return delegate.getResourcesForApplication(s);
    }

    @TargetApi(14)
    @Override
    public void verifyPendingInstall(int id, int verificationCode) {
        delegate.verifyPendingInstall(id, verificationCode);
    }

    @TargetApi(11)
    @Override
    public void setInstallerPackageName(String s, String s2) {
        delegate.setInstallerPackageName(s, s2);
    }

    @Override
    public void addPackageToPreferred(String s) {
        delegate.addPackageToPreferred(s);
    }

    @Override
    public void removePackageFromPreferred(String s) {
        delegate.removePackageFromPreferred(s);
    }

    @Override
    public List<PackageInfo> getPreferredPackages(int i) {
        try{
            // Preferred packages are fetched live with the caller's flags, never from
            // installedPackagesCache, and any Throwable falls back to an empty list.
            return delegate.getPreferredPackages(i);
        } catch (Throwable t){
            return new ArrayList<>();
        }
    }

    @Override
    public void addPreferredActivity(IntentFilter intentFilter, int i, ComponentName[] componentNames, ComponentName componentName) {
        delegate.addPreferredActivity(intentFilter, i, componentNames, componentName);
    }

    @Override
    public void clearPackagePreferredActivities(String s) {
        delegate.clearPackagePreferredActivities(s);
    }

    @TargetApi(17)
    @Override
    public void extendVerificationTimeout(int i, int i2, long l) {
        delegate.extendVerificationTimeout(i, i2, l);
    }

    @Override
    public Intent getLaunchIntentForPackage(String packageName) {
        return delegate.getLaunchIntentForPackage(packageName);
    }

    @Override
    public Intent getLeanbackLaunchIntentForPackage(String packageName) {

        return delegate.getLeanbackLaunchIntentForPackage(packageName);
    }

    @Override
    public int[] getPackageGids(String s) throws NameNotFoundException {
        return delegate.getPackageGids(s);
    }

    @Override
    public int[] getPackageGids(String packageName, int flags) throws NameNotFoundException {
        return new int[0];
    }

    @Override
    public ApplicationInfo getApplicationInfo(String s, int i) throws NameNotFoundException {
        return delegate.getApplicationInfo(s, i);
    }

    @Override
    public List<PackageInfo> getInstalledPackages(int i) {
        try{
            // 默认查询走缓存，安装/卸载/更新广播后重新加载
            if (i == 0 || i == GET_UNINSTALLED_PACKAGES) {
                // The class lock is shared with getPackageInfo. It lets only one reload run at a
                // time, and readers never copy the list while it is being cleared and refilled.
                synchronized (PackageManagerWrapper.class) {
                    // Reloads when a broadcast flagged the cache or when nothing has been cached
                    // yet. An empty cache therefore retries the platform query on every call until
                    // that query returns entries.
                    if(cacheInvalid || (installedPackagesCache.size() == 0)) {
                        // Fetches a fresh manager before querying. This replaces the instance
                        // field that every other forwarding method on this wrapper reads.
                        delegate = application.getPackageManager();
                        List<PackageInfo> installedPackages = delegate.getInstalledPackages(GET_UNINSTALLED_PACKAGES);
                        // An empty result leaves the previous snapshot in place rather than wiping
                        // it. For example, after 120 cached entries, an empty reload still serves
                        // those 120.
                        if(installedPackages.size() > 0) {
                            installedPackagesCache.clear();
                            installedPackagesCache.addAll(installedPackages);
                        }
                        // Cleared even when the reload came back empty, so a populated old cache
                        // keeps being served until the next broadcast.
                        cacheInvalid = false;
                    }
                    // Returns a copy so callers may modify their list without touching the shared
                    // cache. The PackageInfo objects inside are the same instances that the cache
                    // holds.
                    List<PackageInfo> retList = new ArrayList<>();
                    retList.addAll(installedPackagesCache);
                    return retList;
                }
            } else {
                // On the uncached path, each call goes to the current delegate with the caller's
                // flags.
                return delegate.getInstalledPackages(i);
            }
        } catch (Throwable t){
            // Any Throwable on either path yields a new empty list, and synchronized releases the
            // lock on the way out. If the platform query throws before the flag is cleared,
            // cacheInvalid stays set and the next call tries again.
            return new ArrayList<>();
        }
    }

    @TargetApi(18)
    @Override
    public List<PackageInfo> getPackagesHoldingPermissions(String[] permissions, int flags) {
        return delegate.getPackagesHoldingPermissions(permissions, flags);
    }

    @Override
    public String getNameForUid(int uid) {
        return delegate.getNameForUid(uid);
    }

    @Override
    public List<ApplicationInfo> getInstalledApplications(int i) {
        try{
            // The applications list is not cached even though it overlaps getInstalledPackages.
            // Each call queries the delegate, with the same empty-list fallback.
            return delegate.getInstalledApplications(i);
        } catch (Throwable t){
            return new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public byte[] getInstantAppCookie() {
        return new byte[0];
    }

    @Override
    public InstrumentationInfo getInstrumentationInfo(ComponentName className, int flags) throws NameNotFoundException {
        return delegate.getInstrumentationInfo(className, flags);
    }


    @Override
    public Drawable getDrawable(String s, int i, ApplicationInfo applicationInfo) {
        return delegate.getDrawable(s,i, applicationInfo);
    }

    @Override
    public Drawable getDefaultActivityIcon() {
        return delegate.getDefaultActivityIcon();
    }

    @Override
    public Drawable getApplicationIcon(ApplicationInfo applicationInfo) {
        return delegate.getApplicationIcon(applicationInfo);
    }

    @Override
    public Drawable getApplicationIcon(String s) throws NameNotFoundException {
        return delegate.getApplicationIcon(s);
    }

    @Override
    public Drawable getApplicationBanner(ApplicationInfo applicationInfo) {
        return delegate.getApplicationBanner(applicationInfo);
    }

    @Override
    public Drawable getApplicationBanner(String packageName) throws NameNotFoundException {
        return delegate.getApplicationBanner(packageName);
    }

    @TargetApi(9)
    @Override
    public Drawable getApplicationLogo(ApplicationInfo applicationInfo) {
        return delegate.getApplicationLogo(applicationInfo);
    }

    @TargetApi(9)
    @Override
    public Drawable getApplicationLogo(String s) throws NameNotFoundException {
        return delegate.getApplicationLogo(s);
    }

    @TargetApi(21)
    @Override
    public Drawable getUserBadgedIcon(Drawable drawable, UserHandle user) {
        return delegate.getUserBadgedIcon(drawable,user);
    }

    @TargetApi(21)
    @Override
    public Drawable getUserBadgedDrawableForDensity(Drawable drawable, UserHandle user, Rect badgeLocation, int badgeDensity) {
        return delegate.getUserBadgedDrawableForDensity(drawable,user,badgeLocation,badgeDensity);
    }

    @TargetApi(21)
    @Override
    public CharSequence getUserBadgedLabel(CharSequence label, UserHandle user) {
        return delegate.getUserBadgedLabel(label,user);
    }

    @Override
    public CharSequence getApplicationLabel(ApplicationInfo applicationInfo) {
        return delegate.getApplicationLabel(applicationInfo);
    }

    @Override
    public PackageInfo getPackageArchiveInfo(String s, int i) {
        // Forwarded as is, because it parses an archive at the given path that need not be
        // installed. It is therefore never served from the installed-packages cache.
        return delegate.getPackageArchiveInfo(s, i);
    }

    @Override
    public String getInstallerPackageName(String s) {
        return delegate.getInstallerPackageName(s);
    }

    @Override
    public int getPreferredActivities(List<IntentFilter> list, List<ComponentName> list2, String s) {
        return delegate.getPreferredActivities(list, list2, s);
    }

    @Override
    public void setComponentEnabledSetting(ComponentName componentName, int i, int i2) {
        // ACTION_PACKAGE_CHANGED is not among the filtered actions. Enabling or disabling a
        // component here therefore does not mark the cached package list stale.
        delegate.setComponentEnabledSetting(componentName, i, i2);
    }

    @Override
    public int getComponentEnabledSetting(ComponentName componentName) {
        return delegate.getComponentEnabledSetting(componentName);
    }

    @Override
    public void setApplicationEnabledSetting(String s, int i, int i2) {
        delegate.setApplicationEnabledSetting(s, i, i2);
    }

    @Override
    public int getApplicationEnabledSetting(String s) {
        return delegate.getApplicationEnabledSetting(s);
    }

    @Override
    public boolean isSafeMode() {
        return delegate.isSafeMode();
    }

    @TargetApi(21)
    @Override
    public PackageInstaller getPackageInstaller() {
        // The returned installer is the delegate's own object, so sessions created through it
        // bypass this wrapper. Installs that result from those sessions reach the cache only
        // through the package broadcasts.
        return delegate.getPackageInstaller();
    }

    @Override
    public boolean canRequestPackageInstalls() {
        return false;
    }

    @Override
    public void clearInstantAppCookie() {
    }

    @Nullable
    @Override
    public ChangedPackages getChangedPackages(int sequenceNumber) {
        return null;
    }

    @Override
    public int getInstantAppCookieMaxBytes() {
        return 0;
    }

    @Override
    public PackageInfo getPackageInfo(VersionedPackage versionedPackage, int flags)
            throws NameNotFoundException {
        return null;
    }

    @Override
    public int getPackageUid(String packageName, int flags) throws NameNotFoundException {
        return 0;
    }

    @NonNull
    @Override
    public List<SharedLibraryInfo> getSharedLibraries(int flags) {
        return null;
    }

    @Override
    public boolean hasSystemFeature(String name, int version) {
        return false;
    }

    @Override
    public boolean isInstantApp() {
        return false;
    }

    @Override
    public boolean isInstantApp(String packageName) {
        return false;
    }

    @Override
    public boolean isPermissionRevokedByPolicy(String permName, String pkgName) {
        return false;
    }

    @Override
    public void setApplicationCategoryHint(@NonNull String packageName, int categoryHint) {
    }

    @Override
    public void updateInstantAppCookie(@Nullable byte[] cookie) {
    }
}
