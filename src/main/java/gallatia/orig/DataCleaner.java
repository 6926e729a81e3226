/*
 * Keeps a fixed list of directories from growing too large by measuring them and deleting whole
 * directories. checkCacheSize measures each entry through getDirectorySize. It deletes any single
 * entry above one limit at once through removeCacheDir, and records the sizes of the others in
 * their m_size fields. If those recorded sizes add up past a second limit, it deletes the largest
 * entries one at a time until the sum fits. Relative names are resolved against both the internal
 * and the external storage root, using the files or cache roots according to the entry's type.
 */
package gallatia.orig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class DataCleaner
{
    /**
     * One tracked directory. m_name is an absolute path or a name resolved under the storage
     * roots, and m_type is an EDirectoryType constant. m_size holds the byte total last measured
     * by checkCacheSize. This is an inner class, so instances are created through a DataCleaner.
     */
    public class CacheDirectory
    {
        public double	m_size;
        public String	m_name;
        public int		m_type;
        
        public CacheDirectory( String directoryName, double size, int type )
        {
            m_size = size;
            m_name = directoryName;
            m_type = type;
        }
        
        /**
         * Starts m_size at 0; checkCacheSize fills it before it is used for sorting.
         */
        public CacheDirectory( String directoryName, int type )
		{
			m_size = 0;
			m_name = directoryName;
			m_type = type;
		}
    }
    
    /**
     * Plain int constants used as m_type values. A relative name with any other value measures as
     * 0 bytes in getDirectorySize, and removeCacheDir deletes nothing for it.
     */
    public static class EDirectoryType
    {
        public static final int CACHE		= 1;
        public static final int FILES		= 2;
    }
    
    /**
     * These are byte counts despite the names: 1024*1024*10 = 10,485,760 bytes (10 MiB) per
     * directory, and 40 MiB (41,943,040 bytes) for the total.
     */
    private static final int SINGLE_MAX_SIZE_MB = 1024 * 1024 * 10;
    private static final int TOTAL_MAX_SIZE_MB = 1024 * 1024 * 40;
    
    /**
     * Built once by initDirs; each checkCacheSize run writes m_size into these same objects.
     */
    private ArrayList<CacheDirectory>	m_cache_dirs;
    
    private static DataCleaner m_instance = null; 
    
    //---------------------------------------------------------------------------------------------
    
    public DataCleaner()
    {
        initDirs();
    }
    
    //---------------------------------------------------------------------------------------------
    
    private double getDirectorySize( String directoryName, int directoryType )
    {
        // Returns the summed file lengths below a directory. A name that already points to a
        // directory is measured directly. Otherwise the name is joined to the internal and the
        // external root for its type, and both results are added together.
        double size = 0;
        
        try
        {
            File dir = new File( directoryName );
            if( dir.isDirectory() )
            {
                size = getDirectorySizeRecursive( dir );
            }
            else
            {
                // Relative names are looked up in both the internal and the external directory
                if( directoryType == EDirectoryType.FILES )
                {
                    File dir1 = new File( GallaTiaOriginal._activity.getFilesDir().getAbsolutePath(), directoryName );
                    if( dir1 != null && dir1.isDirectory() )
                        size += getDirectorySizeRecursive( dir1 );
                    
                    {
                        // getExternalFilesDir returns null when external storage is unavailable.
                        // The NullPointerException from getAbsolutePath is then caught below, and
                        // the internal size already added is still returned.
                        dir1 = new File( GallaTiaOriginal._activity.getExternalFilesDir( null ).getAbsolutePath(), directoryName );
                        if( dir1 != null && dir1.isDirectory() )
                            size += getDirectorySizeRecursive( dir1 );
                    }
                }
                else if( directoryType == EDirectoryType.CACHE )
                {
                    File dir1 = new File( GallaTiaOriginal._activity.getCacheDir().getAbsolutePath(), directoryName );
                    if( dir1 != null && dir1.isDirectory() )
                        size += getDirectorySizeRecursive( dir1 );
                    
                    {
                        // The same null case applies to getExternalCacheDir.
                        dir1 = new File( GallaTiaOriginal._activity.getExternalCacheDir().getAbsolutePath(), directoryName );
                        if( dir1 != null && dir1.isDirectory() )
                            size += getDirectorySizeRecursive( dir1 );
                    }
                }
            }
        }
        catch( java.lang.NullPointerException ex )
        {
            // Each failure is logged and swallowed, so the caller gets a partial or zero size
            // instead of an exception.
            Analytics.crashlyticsLog( "DataCleaner::getDirectorySize NullPointerException dir:" + directoryName + " Error: " + ex.toString() );
        }
        catch( java.lang.IllegalArgumentException ex )
        {
            Analytics.crashlyticsLog( "DataCleaner::getDirectorySize IllegalArgumentException dir:" + directoryName + " Error: " + ex.toString() );
        }
        catch( Exception ex )
        {
            Analytics.crashlyticsLog( "DataCleaner::getDirectorySize Exception dir:" + directoryName + " Error: " + ex.toString() );
        }
        
        return size;
    }
    
    //---------------------------------------------------------------------------------------------
    
    private double getDirectorySizeRecursive( File dir )
    {
        // Adds file lengths depth-first. listFiles returns null for an unreadable directory or on
        // an I/O error, and that directory then counts as 0 bytes.
        double size = 0;
        File[] list = dir.listFiles();
        
        if( list != null )
        {
            for( File file : list )
            {
                if( file.isDirectory() )
                {
                    size += getDirectorySizeRecursive( file );
                }
                else
                {
                    size += file.length();
                }
            }
        }
        
        return size;
    }

    //---------------------------------------------------------------------------------------------
    
    public static DataCleaner getInstance()
    {
        // Creates the shared instance on the first call; later calls return that same object.
        if( m_instance == null )
            m_instance = new DataCleaner();
        
        return m_instance;
    }
    
    //---------------------------------------------------------------------------------------------
    
    private void initDirs()
    {
        // Five entries: the first two are looked up under the cache roots, the other three under
        // the files roots.
        m_cache_dirs = new ArrayList<DataCleaner.CacheDirectory>();
        m_cache_dirs.add( new DataCleaner.CacheDirectory( "supersonicads",  EDirectoryType.CACHE ) );
        m_cache_dirs.add( new DataCleaner.CacheDirectory( "UnityAdsCache",  EDirectoryType.CACHE ) );
        m_cache_dirs.add( new DataCleaner.CacheDirectory( "al",	            EDirectoryType.FILES ) );
        m_cache_dirs.add( new DataCleaner.CacheDirectory( "adc3",           EDirectoryType.FILES ) );
        m_cache_dirs.add( new DataCleaner.CacheDirectory( ".vungle",        EDirectoryType.FILES ) );
    }
    
    //---------------------------------------------------------------------------------------------
    
    private boolean removeCacheDir( CacheDirectory cacheDir )
    {
        // Returns true if at least one deletion fully succeeded. An absolute name is deleted as
        // given. A relative name is deleted under both the internal and the external root for its
        // type. For example, a missing internal copy (false) plus a removed external copy (true)
        // gives true.
        boolean result = false;
        
        try
        {
            File dirFile = new File( cacheDir.m_name );
            
            if( dirFile.isAbsolute() )
            {
                result = removeDirAndFiles( cacheDir.m_name );
            }
            else
            {
                boolean internal_result = false;
                boolean external_result = false;
                
                String dirPathInternal = null;
                String dirPathExternal = null;
                
                if( cacheDir.m_type == EDirectoryType.FILES )
                {
                    dirPathInternal = new File( GallaTiaOriginal._activity.getFilesDir(), cacheDir.m_name ).getPath();
                    
                        dirPathExternal = new File( GallaTiaOriginal._activity.getExternalFilesDir( null ), cacheDir.m_name ).getPath();
                }
                else if( cacheDir.m_type == EDirectoryType.CACHE )
                {
                    dirPathInternal = new File( GallaTiaOriginal._activity.getCacheDir(), cacheDir.m_name ).getPath();
                    
                        dirPathExternal = new File( GallaTiaOriginal._activity.getExternalCacheDir(), cacheDir.m_name ).getPath();
                }
                
                if( dirPathInternal != null )
                    internal_result = removeDirAndFiles( dirPathInternal );
                
                if( dirPathExternal != null )
                    external_result = removeDirAndFiles( dirPathExternal );
                
                if( internal_result || external_result )
                    result = true;
            }
        }
        catch( Exception ex )
        {
            // Any exception is logged and yields false, which checkCacheSize treats as a failed
            // deletion.
            Analytics.crashlyticsLog( "DataCleaner::removeCacheDir Exception dir:" + cacheDir.m_name + " Error: " + ex.toString() );
        }
        
        return result;
    }

    //---------------------------------------------------------------------------------------------
    
    private boolean removeDirAndFiles( String dirName )
    {
        // Returns true only if the path and everything below it were deleted. A path that does not
        // exist returns false, so an absent directory counts as not removed.
        boolean deletedAll = true;
        
        try
        {
            File dir = new File( dirName );
            if( dir.exists() )
            {
                File[] files = dir.listFiles();
                if( files != null )
                {
                    for( File file : files )
                    {
                        if( file.isDirectory() )
                            deletedAll &= removeDirAndFiles( file.getAbsolutePath() );
                        else
                            deletedAll &= file.delete();
                    }
                }
                
                // listFiles also returns null for a plain file, so this deletes a lone file as
                // well. When a child failed, deletedAll is already false and stays false whatever
                // dir.delete() returns.
                if( deletedAll || dir.listFiles() == null )
                    deletedAll &= dir.delete();
            }
            else
            {
                return false;
            }
        }
        catch( java.lang.SecurityException ex )
        {
            // Only SecurityException is caught here; any other exception reaches the caller.
            Analytics.crashlyticsLog( "DataCleaner::removeCacheDir SecurityException dir:" + dirName + " Error: " + ex.toString() );
            
            return false;
        }
       
        return deletedAll;
    }
    
    //---------------------------------------------------------------------------------------------
    
    public void checkCacheSize()
    {
        Analytics.crashlyticsLog( "DataCleaner::checkCacheSize start" );
        
        // Each += of a double into this int narrows the value through the compound assignment.
        int totalFileSize = 0;
        final LinkedList<CacheDirectory> dirs = new LinkedList<CacheDirectory>();
        
        try
        {
            for( CacheDirectory cacheDir : m_cache_dirs )
            {
                // First pass. An entry over SINGLE_MAX_SIZE_MB is deleted right away and left out
                // of the total, whether or not the deletion worked. Every other entry keeps its
                // measured size for the second pass.
                double directorySize = getDirectorySize( cacheDir.m_name, cacheDir.m_type );
                
                if( directorySize > SINGLE_MAX_SIZE_MB )
                {
                    if( !removeCacheDir( cacheDir ) )
                          Analytics.crashlyticsLog( "DataCleaner (SINGLE_MAX_SIZE_MB) directory couldnt be deleted: " + cacheDir.m_name );
                }
                else
                {
                    totalFileSize += directorySize;
                    cacheDir.m_size = directorySize;
                    dirs.add( cacheDir );
                }
            }
            
            // Worked example: remaining sizes of 9, 9, 9, 8 and 7 MiB total 42 MiB, which is above
            // 40. After sorting, one 9 MiB entry is deleted, the total falls to 33 MiB, and the
            // loop stops.
            if( totalFileSize > TOTAL_MAX_SIZE_MB )
            {
                // Biggest directories first
                Collections.sort(dirs, new Comparator<CacheDirectory>() 
                		{
                			// Orders entries by descending m_size, so pop takes the biggest
                			// remaining entry.
                			public int compare( CacheDirectory p1, CacheDirectory p2 ) 
                			{
                				if( p1.m_size < p2.m_size ) return 1;
                				return -1;
                			}
                		});
                
                while( totalFileSize > TOTAL_MAX_SIZE_MB && !dirs.isEmpty() )
                {
                    CacheDirectory biggestDir = dirs.pop();
                    
                    // A failed deletion leaves the total unchanged, so the loop moves on to the
                    // next largest entry. The loop ends when the total fits or the list runs out.
                    if( removeCacheDir( biggestDir ) )
                    {
                        totalFileSize -= biggestDir.m_size;
                    }
                    else
                    {
                          Analytics.crashlyticsLog( "DataCleaner (TOTAL_MAX_SIZE_MB) directory couldnt be deleted: " + biggestDir.m_name );
                    }
                }
            }
        }
        catch( Exception ex )
        {
            // An exception ends the run early; directories already deleted stay deleted.
            Analytics.crashlyticsLog( "DataCleaner::checkCacheSize Exception: " + ex.toString() );
        }
        
        Analytics.crashlyticsLog( "DataCleaner::checkCacheSize end" );
    }
    
    //---------------------------------------------------------------------------------------------
}
