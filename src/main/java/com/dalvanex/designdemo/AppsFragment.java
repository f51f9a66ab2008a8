/*
 * Shows the app list in a RecyclerView, with three icons that open other screens and a
 * pull-to-refresh wave. onCreateView creates the helpers and views. It then either rebuilds the
 * static MainActivity.installedApps from UnlockedAppLoader storage and binds AppListAdapter to it,
 * or hands the first load to LoadAppsTask. loadInstalledApps reads launcher activities and splits
 * them into installedApps (Play Store, Settings, the package installer and two marker rows) and
 * the apps field. It sorts both by name and stores them through saveAppOrder. onResume and
 * onRefresh both schedule RefreshRunnable, which redraws the list and ends the swipe spinner.
 */
package com.dalvanex.designdemo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telterio.unlockedapp.UnlockedAppLoader;
import com.callevex.lockscre.DetectorService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.recruit_lifestyle.android.widget.WaveSwipeRefreshLayout;

import supers.applock2.patternlock.applock.R;

/**
 * Hosts the app list: builds it from launcher activities on first run, otherwise reloads the saved
 * list, and refreshes the adapter on resume and on the onRefresh callback.
 */
public class AppsFragment extends Fragment implements WaveSwipeRefreshLayout.OnRefreshListener
{

    public RecyclerView recyclerView;
    ProgressDialog progressDialog;
    AppListAdapter appAdapter;
    int lastPosition = -1;
    UnlockedAppLoader appLoader;
    /**
     * Holds the launcher apps that do not go into MainActivity.installedApps. loadInstalledApps
     * replaces it and saveAppOrder stores it after installedApps.
     */
    ArrayList apps = new ArrayList();
    private android.support.v7.app.AlertDialog dialog;
    DatabaseHelper dbHelper;
    /**
     * This is the same value that AccessibilityDialogListener passes as its request code.
     */
    private static final int ACTIVITY_RESULT_DEVICE_ADMIN = 808;
    View rootView;
    /**
     * These fields and the two below are scratch state for the loop in loadInstalledApps, and each
     * iteration overwrites them.
     */
    private String currentLabel;
    private String currentPackage;
    private List resolveInfos;
    private ResolveInfo resolveInfo;
    RelativeLayout subLayout;
    WaveSwipeRefreshLayout swipeRefreshLayout;
    /**
     * saveAppOrder reuses this field, so after saving it holds the last entry that was handed to
     * unlockApp.
     */
    private com.telterio.unlockedapp.AppInfo appEntry;
    /**
     * The constructor sets this field, so it points at the most recently constructed AppsFragment.
     */
    public static AppsFragment instance;
    /**
     * Names of the saved rows that onCreateView and LoadAppsTask load first by name, ahead of the
     * other apps. They include the "ds" and "zzz" rows that loadInstalledApps adds.
     */
    String[] skippedNames = {"ds", "Package installer", "Play Store", "Settings", "zzz"};

    /**
     * WaveSwipeRefreshLayout calls this on a pull, and the spinner keeps turning until
     * RefreshRunnable clears it 3 seconds later.
     */
    @Override
    public void onRefresh()
    {
        refreshAfterDelay();
        System.out.println("dddcc");
    }

    public AppsFragment()
    {
        instance = this;
    }

    /**
     * Needs an attached activity, because every PackageManager call goes through getActivity(). It
     * also needs appLoader from onCreateView, which saveAppOrder uses. It replaces apps but
     * appends to MainActivity.installedApps without clearing it.
     */
    final void loadInstalledApps()
    {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        // ACTION_MAIN with CATEGORY_LAUNCHER matches home-screen entries, one ResolveInfo per
        // activity, so an app with two launcher activities yields two rows.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveInfos = getActivity().getPackageManager().queryIntentActivities(intent, 0);
        apps = new ArrayList();
        // This count is also the index given to the package installer rows, one past the last
        // launcher index.
        int totalNumberOfapps = resolveInfos.size();
        for (int a = 0; a < totalNumberOfapps; a++)
        {
            resolveInfo = (ResolveInfo) resolveInfos.get(a);

            Drawable icon = resolveInfo.loadIcon(getActivity().getPackageManager());
            currentPackage = resolveInfo.activityInfo.packageName;
            currentLabel = resolveInfo.activityInfo.loadLabel(getActivity().getPackageManager()).toString();
            System.out.println("setting=" + currentLabel + "paString=" + currentPackage);
            // Matching uses the loaded label, not the package name, and ignores case. For example,
            // "Settings" goes to installedApps while "Calculator" goes to apps.
            if (currentLabel.equalsIgnoreCase("Play Store") || currentLabel.equalsIgnoreCase("Settings"))
            {
                AppInfo app = new AppInfo(icon, currentLabel, currentLabel, a);
                app.setPackageName(currentPackage);
                app.setName(currentLabel);
                app.setIcon(icon);
                app.setSortOrder(1);
                MainActivity.installedApps.add(app);
            }
            else
            {
                AppInfo app = new AppInfo(icon, currentLabel, currentLabel, a);
                app.setPackageName(currentPackage);
                app.setName(currentLabel);
                app.setIcon(icon);
                app.setSortOrder(1);
                apps.add(app);
            }
            // Only on the first iteration, a "ds" row with package "SPACE" is inserted at index 0,
            // reusing the first app's icon and label. The sort below then places it by name.
            if (a == 0)
            {
                AppInfo appSpace = new AppInfo(icon, currentLabel, currentLabel, a);
                appSpace.setPackageName("SPACE");
                appSpace.setName("ds");
                appSpace.setIcon(icon);
                appSpace.setSortOrder(1);
                MainActivity.installedApps.add(a, appSpace);
            }
        }

        ApplicationInfo info = null;
        try
        {
            // Up to API 22 the com.android installer is tried first, and from API 23 the
            // com.google one. If the first lookup throws, the other name is tried.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
            {
                try
                {
                    info = getActivity().getPackageManager().getApplicationInfo
                            ("com.android.packageinstaller", 0);
                    System.out.println("---------1---------" + info);
                }
                catch (Exception ex)
                {
                    // If this fallback also fails, its NameNotFoundException skips to the outer
                    // catch.
                    info = getActivity().getPackageManager().getApplicationInfo
                            ("com.google.android.packageinstaller", 0);
                    System.out.println("----------2--------" + info);
                }
            }
            else
            {
                try
                {
                    info = getActivity().getPackageManager().getApplicationInfo
                            ("com.google.android.packageinstaller", 0);
                    System.out.println("---------1---------" + info);
                }
                catch (Exception ex)
                {
                    info = getActivity().getPackageManager().getApplicationInfo
                            ("com.android.packageinstaller", 0);
                    System.out.println("----------2--------" + info);
                }
            }
            // info is set here, because either lookup succeeded or the exception has already left
            // the try block.
            String packageName = info.packageName;
            String appName = info.loadLabel(getActivity().getPackageManager()).toString();
            Drawable machineIcon = info.loadIcon(getActivity().getPackageManager());
            if (packageName.equalsIgnoreCase("com.android.packageinstaller") || packageName.equalsIgnoreCase("com.google.android.packageinstaller"))
            {
                // The installer gets a normal row plus a "zzz" row with package com.zzzz.space,
                // and both use index totalNumberOfapps.
                AppInfo app = new AppInfo(machineIcon, appName, appName, totalNumberOfapps);
                app.setPackageName(packageName);
                app.setName(appName);
                app.setIcon(machineIcon);
                app.setSortOrder(1);
                MainActivity.installedApps.add(app);
                AppInfo appzzz = new AppInfo(machineIcon, appName, appName, totalNumberOfapps);
                appzzz.setPackageName("com.zzzz.space");
                appzzz.setName("zzz");
                appzzz.setIcon(machineIcon);
                appzzz.setSortOrder(1);
                // Index 4 when installedApps holds 4 entries already, else its end; the sort below
                // then reorders the list by name anyway.
                MainActivity.installedApps.add(Math.min(4, MainActivity.installedApps.size()), appzzz);
            }
            else
            {
                AppInfo app = new AppInfo(machineIcon, appName, appName, totalNumberOfapps);
                app.setPackageName(packageName);
                app.setName(appName);
                app.setIcon(machineIcon);
                app.setSortOrder(1);
                apps.add(app);
            }
            // Both lists sort by name, ignoring case; for example, "ds", "Play Store", "Settings"
            // and "zzz" end up in that relative order.
            Collections.sort(this.apps, new AppNameComparator(this));
            Collections.sort(MainActivity.installedApps, new InstalledAppNameComparator(this));
            // Saving comes after both sorts, so the indexes stored follow the sorted order.
            saveAppOrder();
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // The error is only printed. Rows already added to installedApps stay, but neither
            // list is sorted and nothing is saved.
            e.printStackTrace();
        }
    }

    private void initViews()
    {
        // rootView must already be inflated. The fragment itself receives pulls through onRefresh.
        swipeRefreshLayout = (WaveSwipeRefreshLayout) rootView.findViewById(R.id.main_swipe);
        swipeRefreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
        swipeRefreshLayout.setOnRefreshListener(this);
        // argb(255, 46, 46, 46) is opaque #2E2E2E, the same colour as the sub layout background
        // set in onCreateView from API 21.
        swipeRefreshLayout.setWaveColor(Color.argb(255, 46, 46, 46));
    }

    private void refreshAfterDelay()
    {
        // A Handler built with no Looper binds to the calling thread's looper, which is the main
        // thread for lifecycle callbacks. RefreshRunnable reads swipeRefreshLayout, so initViews
        // must have run first.
        new Handler().postDelayed(new RefreshRunnable(this), 3000);
    }

    /**
     * Saves installedApps first, then apps. The index passed to unlockedapp.AppInfo restarts at 0 for
     * each list, so the two lists share index values. Status is always 1, and the method
     * always returns false.
     */
    private boolean saveAppOrder()
    {
        for (int a = 0; a < MainActivity.installedApps.size(); a++)
        {
            AppInfo appInfo = (AppInfo) MainActivity.installedApps.get(a);
            // A fresh entry is built per app. Only package, name, icon and status are set after
            // construction.
            appEntry = new com.telterio.unlockedapp.AppInfo(null, null, null, a);
            appEntry.setPackageName(appInfo.getPackageName());
            appEntry.setAppName(appInfo.getName());
            appEntry.setIcon(appInfo.getIcon());
            appEntry.setStatus(1);
            appLoader.unlockApp(appEntry);
        }
        for (int a = 0; a < apps.size(); a++)
        {
            AppInfo appInfo = (AppInfo) apps.get(a);
            appEntry = new com.telterio.unlockedapp.AppInfo(null, null, null, a);
            appEntry.setPackageName(appInfo.getPackageName());
            appEntry.setAppName(appInfo.getName());
            appEntry.setIcon(appInfo.getIcon());
            appEntry.setStatus(1);
            appLoader.unlockApp(appEntry);
        }
        return false;
    }

    private void setupClickListeners()
    {
        // If the layout lacks any of these ids, findViewById returns null and the
        // setOnClickListener calls below throw NullPointerException.
        ImageView imageviewsetting = (ImageView) rootView.findViewById(R.id.imageView2);
        ImageView imageviewTheme = (ImageView) rootView.findViewById(R.id.imageView1);
        ImageView imageviewlauncher = (ImageView) rootView.findViewById(R.id.imageView3);
        imageviewlauncher.setOnClickListener(new OpenLauncherHideListener(this));
        imageviewsetting.setOnClickListener(new OpenSettingsListener(this));
        imageviewTheme.setOnClickListener(new OpenThemeListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Order matters: appLoader must exist before the branch below, and rootView must be
        // inflated before setupClickListeners and initViews look up their views.
        dbHelper = new DatabaseHelper(getContext());
        appLoader = new UnlockedAppLoader(getActivity());
        rootView = inflater.inflate(R.layout.wavactivity_main, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler);
        AdManager.loadBanner(getActivity(), rootView.findViewById(R.id.adlay));
        setupClickListeners();
        initViews();

        // A non-empty stored list from getAllApps(false) means the apps were saved before, so the
        // list is rebuilt from storage; otherwise the first load goes to LoadAppsTask.
        if (appLoader.getAllApps(false).size() > 0)
        {

            // The special rows are loaded by name first, so they head the list before the other
            // apps, which getAllApps leaves out of these names.
            for (String appName : skippedNames)
            {
                appLoader.loadAppsByName(appName);
                System.out.println("ss" + MainActivity.installedApps.size());
            }
            // The static list is replaced as a whole, and the adapter below holds this same list
            // object.
            MainActivity.installedApps = appLoader.getAllApps(true);
            appAdapter = new AppListAdapter(MainActivity.installedApps, getActivity(), recyclerView, true);
            recyclerView.setAdapter(appAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // installedAppsCopy becomes the same list object, not a copy, so a change made through
            // either name shows in both.
            MainActivity.installedAppsCopy = MainActivity.installedApps;
            subLayout = (RelativeLayout) rootView.findViewById(R.id.SubRelativeLayout2);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                // #2E2E2E matches the swipe wave colour; below API 21 the gbg drawable is used
                // instead.
                subLayout.setBackgroundColor(Color.parseColor("#2E2E2E"));
            }
            else
            {
                subLayout.setBackgroundResource(R.drawable.gbg);
            }
            // The accessibility prompt appears only on this stored-list path, not when
            // LoadAppsTask is started.
            checkAccessibilityService();
        }
        else
        {
            // An empty String array fills the task's varargs parameter.
            new LoadAppsTask(this).execute(new String[0]);
        }

        return rootView;
    }

    /**
     * Shows the accessibility prompt only while DetectorService.connected is false. Its Yes and No
     * handlers open the settings or finish the activity.
     */
    final void checkAccessibilityService()
    {
        if (!DetectorService.connected)
        {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            // setCancelable(false) stops Back or an outside touch from dismissing the prompt, so
            // it closes only through Yes or No.
            builder.setMessage("Please enable this service, you must permit accessibility for AppLock so that you can use AppLock feature." +
                    "This feature is for your better protection we never collect any personal information that we assure about it. ")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new AccessibilityDialogListener(this))
                    .setNegativeButton("No", new CancelAccessibilityListener(this));
            dialog = builder.create();
            dialog.setTitle("Notification");
            dialog.show();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        // appAdapter is null until an adapter is assigned, for example after onCreateView took the
        // LoadAppsTask branch, so this check avoids a NullPointerException.
        if (appAdapter != null)
        {
            appAdapter.notifyDataSetChanged();
        }
        // Each resume queues another RefreshRunnable, which redraws the list and stops any swipe
        // spinner 3 seconds later.
        refreshAfterDelay();
        super.onResume();
    }
}
