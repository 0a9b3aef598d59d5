/*
 * LitePal-backed note record with a title, content, image path and id; it is Serializable so
 * AddBjActivity can receive it as an Intent extra.
 */
package tai.mengzhu.circle.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class BjModel extends LitePalSupport implements Serializable {
    public String title;
    public String content;
    public String img;
    public Long id;
}
