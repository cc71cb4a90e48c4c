/*
 * Loads albums by id through a lazily created AlbumLoader, then decrypts each album's label and
 * subtitle in place and returns the same list.
 */
package app.api.repository

import ad.config.CryptoUtil
import app.codec.ByteStringHelperB
import app.media.contract.AlbumLoader
import app.media.model.Album
import com.vellafen.api.db.JunkDatabase

class ApiRepository : Repository {

  /**
   * Obtained from JunkDatabase on first access, not when the repository is constructed.
   */
  val dataSource: AlbumLoader by lazy {
    JunkDatabase.getInstance().albumLoader()
  }

  fun fetch(ids: List<String>): List<Album> {
    return dataSource.loadAlbums(ids).also { albums ->
      decodeEntries(albums)
    }
  }

  /**
   * 解密 数据库中 被加密的数据
   */
  fun decodeEntries(albums: List<Album>?): List<Album>? {
    // Null or empty fields stay untouched; otherwise the decrypted text has every occurrence of a
    // ByteStringHelperB-decoded string removed.
    albums?.forEach { album ->
      album.label?.let { label ->
        if (label.isNotEmpty()) {
          album.label = CryptoUtil.decryptString(label).replace(ByteStringHelperB.StringDecoder.decode(ByteArray(0),193), "")
        }
      }
      album.subtitle?.let { subtitle ->
        if (subtitle.isNotEmpty()) {
          album.subtitle =
            CryptoUtil.decryptString(subtitle).replace(ByteStringHelperB.StringDecoder.decode(ByteArray(0),140), "")
        }

      }
    }
    return albums
  }


}
