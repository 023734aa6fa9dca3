/*
 * Serializable tree of page definitions. The root holds version and build strings, a PageConfig
 * and a list of PageInfo. Each page holds a list of PageItemLayout; each layout holds Block
 * entries and child layouts of the same type, and each block holds BlockSetting key/value pairs.
 * All classes are plain fields with getters and setters, and each toString descends into its
 * lists, so printing the root prints the whole tree. Every nested class implements Serializable so
 * the full graph can be serialized with the root, provided the List instances themselves are
 * serializable.
 */
package com.teltevex.hrss.student.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/*
 * 整体框架数据
 * */
public class AllPageDataBean implements Serializable {

    public String version;
    public String build;
    /**
     * PageConfig declares no fields, so it carries nothing beyond its type.
     */
    public PageConfig page_config;
    public List<PageInfo> pages;

    public String getBuild() {
        return build;
    }

    public PageConfig getPage_config() {
        return page_config;
    }

    public List<PageInfo> getPages() {
        return pages;
    }

    public String getVersion() {
        return version;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setPage_config(PageConfig page_config) {
        this.page_config = page_config;
    }

    public void setPages(List<PageInfo> pages) {
        this.pages = pages;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "AllPageDataBean{" +
                "version='" + version + '\'' +
                ", build='" + build + '\'' +
                ", page_config=" + page_config +
                ", pages=" + pages +
                '}';
    }

    /**
     * Its toString only defers to Object's, so the root's output shows a class name and hash code
     * here.
     */
    public static class PageConfig implements Serializable {

        @Override
        public String toString() {
            return super.toString();
        }
    }

    public static class PageInfo implements Serializable {

        public String name;
        public String pagename;
        public String uri;
        public String template;
        public String description;
        public List<PageItemLayout> layout;

        public String getDescription() {
            return description;
        }

        public List<PageItemLayout> getLayout() {
            return layout;
        }

        public String getName() {
            return name;
        }

        /**
         * Falls back to description when pagename is null or empty. E.g. pagename "" and
         * description "Home" gives "Home". If pagename is empty, description is returned as is,
         * possibly null.
         */
        public String getPagename() {
            return TextUtils.isEmpty(pagename)?getDescription():pagename;
        }

        public String getTemplate() {
            return template;
        }

        public String getUri() {
            return uri;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLayout(List<PageItemLayout> layout) {
            this.layout = layout;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPagename(String pagename) {
            this.pagename = pagename;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        @Override
        public String toString() {
            // Prints the raw pagename field, not the getPagename fallback.
            return "PageInfo{" +
                    "name='" + name + '\'' +
                    ", pagename='" + pagename + '\'' +
                    ", uri='" + uri + '\'' +
                    ", template='" + template + '\'' +
                    ", description='" + description + '\'' +
                    ", layout=" + layout +
                    '}';
        }

        public static class PageItemLayout implements Serializable {

            public String cid;
            public List<Block> Blocks;
            /**
             * Same type as the parent, so layouts nest to any depth, and toString recurses through
             * every level.
             */
            public List<PageItemLayout> children;

            public List<Block> getBlocks() {
                return Blocks;
            }

            public List<PageItemLayout> getChildren() {
                return children;
            }

            public String getCid() {
                return cid;
            }

            public void setBlocks(List<Block> Blocks) {
                this.Blocks = Blocks;
            }

            public void setChildren(List<PageItemLayout> children) {
                this.children = children;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            @Override
            public String toString() {
                // Labels itself PageLayout, not PageItemLayout, in printed output.
                return "PageLayout{" +
                        "cid='" + cid + '\'' +
                        ", Blocks=" + Blocks +
                        ", children=" + children +
                        '}';
            }

            public static class Block implements Serializable {

                public String block_id;
                public String block_instance_id;
                /**
                 * A list of key/value pairs rather than a map, so lookups are linear and a key may
                 * appear more than once.
                 */
                public List<BlockSetting> block_setting;

                public String getBlock_id() {
                    return block_id;
                }

                public String getBlock_instance_id() {
                    return block_instance_id;
                }

                public List<BlockSetting> getBlock_setting() {
                    return block_setting;
                }

                public void setBlock_id(String block_id) {
                    this.block_id = block_id;
                }

                public void setBlock_instance_id(String block_instance_id) {
                    this.block_instance_id = block_instance_id;
                }

                public void setBlock_setting(List<BlockSetting> block_setting) {
                    this.block_setting = block_setting;
                }

                @Override
                public String toString() {
                    return "Block{" +
                            "block_id='" + block_id + '\'' +
                            ", block_instance_id='" + block_instance_id + '\'' +
                            ", block_setting=" + block_setting +
                            '}';
                }

                public static class BlockSetting implements Serializable {
                    /**
                     * block content setting
                     */

                    public String key;
                    /**
                     * Both key and value are free strings; nothing here checks or converts them.
                     */
                    public String value;

                    public String getKey() {
                        return key;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }

                    @Override
                    public String toString() {
                        return "BlockSetting{" +
                                "key='" + key + '\'' +
                                ", value='" + value + '\'' +
                                '}';
                    }
                }
            }
        }
    }
}
