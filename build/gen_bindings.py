#!/usr/bin/env python3
"""Writes the data-binding classes for the app's layouts, as the Android build does.

Usage: gen_bindings.py <res dir> <output source dir>

For each layout in <res>/layout*/ whose root has android:tag="layout/<name>_0" it writes
com.jalbevex.smallears.databinding.<Name>Binding (one public final field per view with an id, in
name order) and <Name>BindingImpl (view slots in document order, root in slot 0), in the shape of
the pairs checked in under src/main/java. It skips the layouts whose pair is checked in, and writes
androidx.databinding.DataBinderMapperImpl, which merges com.jalbevex.smallears.DataBinderMapperImpl.
"""
import os
import sys
import xml.etree.ElementTree as ET

PKG = "com.jalbevex.smallears"
CHECKED_IN = {"fragment_homepage", "fragment_main_information", "fragment_personal_center"}
A = "{http://schemas.android.com/apk/res/android}"
ANDROID_VIEW = {"View", "ViewStub", "SurfaceView", "TextureView"}
SKIP_TAGS = {"include", "merge", "fragment", "requestFocus", "tag", "data", "layout"}
TAKEN_NAMES = {"LayoutInflater", "View", "ViewGroup", "NonNull", "Nullable", "DataBindingUtil",
               "ViewDataBinding", "R", "Object", "String", "Deprecated", "Override"}


def camel(parts, first_upper):
    out = "".join(p[:1].upper() + p[1:] for p in parts if p)
    return out if first_upper else out[:1].lower() + out[1:]


def view_type(el):
    tag = el.tag
    if tag == "view":
        tag = el.get("class", "View")
    if "." in tag:
        return tag.replace("$", ".")
    if tag in ANDROID_VIEW:
        return "android.view." + tag
    if tag == "WebView":
        return "android.webkit.WebView"
    return "android.widget." + tag


def id_ref(value):
    """Returns (R expression, field name) for an android:id value, or None."""
    if not value:
        return None
    if value.startswith("@android:id/"):
        name = value[len("@android:id/"):]
        return "android.R.id." + name, camel(name.split("_"), False)
    for prefix in ("@+id/", "@id/"):
        if value.startswith(prefix):
            name = value[len(prefix):]
            return "R.id." + name, camel(name.split("_"), False)
    return None


def collect(el, views, warn):
    """Document-order list of (R id, field, type) for views with ids, root first."""
    if el.tag in SKIP_TAGS:
        if el.get(A + "id"):
            warn("<%s> with an id is not bound" % el.tag)
        return
    ref = id_ref(el.get(A + "id"))
    if ref and all(ref[1] != v[1] for v in views):
        views.append((ref[0], ref[1], view_type(el)))
    for child in el:
        collect(child, views, warn)


def binding_source(name, cls, fields):
    # fields: sorted list of (field, type)
    simple = {}
    for _, t in fields:
        simple.setdefault(t.rsplit(".", 1)[-1], set()).add(t)
    imports = {"android.view.LayoutInflater", "android.view.View", "android.view.ViewGroup",
               "androidx.annotation.NonNull", "androidx.annotation.Nullable",
               "androidx.databinding.DataBindingUtil", "androidx.databinding.ViewDataBinding",
               PKG + ".R"}

    def ref(t):
        s = t.rsplit(".", 1)[-1]
        if t == "android.view.View":
            return "View"
        if len(simple[s]) == 1 and s not in TAKEN_NAMES:
            imports.add(t)
            return s
        return t

    typed = [(f, ref(t)) for f, t in fields]
    groups = [sorted(i for i in imports if i.startswith("android.")),
              sorted(i for i in imports if i.startswith("androidx.")),
              sorted(i for i in imports if not i.startswith("android") and i != PKG + ".R")
              + [PKG + ".R"]]
    out = ["package %s.databinding;" % PKG, ""]
    for g in groups:
        out += ["import %s;" % i for i in g] + [""]
    out += ["/**", " * View references for R.layout.%s, one final field per view that has an id." % name,
            " * All are set once in the constructor.", " */",
            "public abstract class %s extends ViewDataBinding {" % cls]
    for f, t in typed:
        out += ["  @NonNull", "  public final %s %s;" % (t, f), ""]
    params = "".join(", %s %s" % (t, f) for f, t in typed)
    out += ["  protected %s(Object _bindingComponent, View _root," % cls,
            "      int _localFieldCount%s) {" % params,
            "    super(_bindingComponent, _root, _localFieldCount);"]
    out += ["    this.%s = %s;" % (f, f) for f, _ in typed]
    out += ["  }", "",
            "  @NonNull",
            "  public static %s inflate(@NonNull LayoutInflater inflater," % cls,
            "      @Nullable ViewGroup root, boolean attachToRoot) {",
            "    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());",
            "  }", "",
            "  @NonNull", "  @Deprecated",
            "  public static %s inflate(@NonNull LayoutInflater inflater," % cls,
            "      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {",
            "    return ViewDataBinding.<%s>inflateInternal(inflater, R.layout.%s, root, attachToRoot, component);" % (cls, name),
            "  }", "",
            "  @NonNull",
            "  public static %s inflate(@NonNull LayoutInflater inflater) {" % cls,
            "    return inflate(inflater, DataBindingUtil.getDefaultComponent());",
            "  }", "",
            "  @NonNull", "  @Deprecated",
            "  public static %s inflate(@NonNull LayoutInflater inflater," % cls,
            "      @Nullable Object component) {",
            "    return ViewDataBinding.<%s>inflateInternal(inflater, R.layout.%s, null, false, component);" % (cls, name),
            "  }", "",
            "  public static %s bind(@NonNull View view) {" % cls,
            "    return bind(view, DataBindingUtil.getDefaultComponent());",
            "  }", "",
            "  @Deprecated",
            "  public static %s bind(@NonNull View view," % cls,
            "      @Nullable Object component) {",
            "    return (%s)bind(component, view, R.layout.%s);" % (cls, name),
            "  }", "}", ""]
    return "\n".join(out)


def impl_source(cls, views):
    root_id, root_field, root_type = views[0]
    slots = {v[1]: i for i, v in enumerate(views)}
    types = {v[1]: v[2] for v in views}
    fields = sorted(f for f in slots if f is not None)
    n = len(views)
    out = ["package %s.databinding;" % PKG, "",
           "import android.util.SparseIntArray;", "import android.view.View;", "",
           "import androidx.annotation.NonNull;", "import androidx.annotation.Nullable;",
           "import androidx.databinding.ViewDataBinding;", "",
           "import %s.R;" % PKG, "",
           "/**", " * Binding with no variables and no observed fields. It only holds view references.", " */",
           "public class %sImpl extends %s {" % (cls, cls), "",
           "    @Nullable", "    private static final ViewDataBinding.IncludedLayouts sIncludes;",
           "    @Nullable", "    private static final SparseIntArray sViewsWithIds;",
           "    static {", "        sIncludes = null;"]
    if n > 1:
        out.append("        sViewsWithIds = new SparseIntArray();")
        out += ["        sViewsWithIds.put(%s, %d);" % (v[0], i) for i, v in enumerate(views) if i > 0]
    else:
        out.append("        sViewsWithIds = null;")
    out += ["    }", "    // views"]
    if root_field is None:
        out += ["    @NonNull", "    private final %s mboundView0;" % root_type]
    out += ["",
            "    public %sImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {" % cls,
            "        this(bindingComponent, root, mapBindings(bindingComponent, root, %d, sIncludes, sViewsWithIds));" % n,
            "    }",
            "    private %sImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {" % cls,
            "        super(bindingComponent, root, 0"]
    out += ["            , (%s) bindings[%d]" % (types[f], slots[f]) for f in fields]
    out.append("            );")
    if root_field is None:
        out += ["        this.mboundView0 = (%s) bindings[0];" % root_type,
                "        this.mboundView0.setTag(null);"]
    else:
        out.append("        this.%s.setTag(null);" % root_field)
    out += ["        setRootTag(root);", "        invalidateAll();", "    }", "",
            "    @Override", "    public void invalidateAll() {", "        synchronized(this) {",
            "                mDirtyFlags = 0x1L;", "        }", "        requestRebind();", "    }", "",
            "    @Override", "    public boolean hasPendingBindings() {", "        synchronized(this) {",
            "            if (mDirtyFlags != 0) {", "                return true;", "            }",
            "        }", "        return false;", "    }", "",
            "    @Override", "    public boolean setVariable(int variableId, @Nullable Object variable)  {",
            "        boolean variableSet = true;", "        return variableSet;", "    }", "",
            "    @Override", "    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {",
            "        return false;", "    }", "",
            "    @Override", "    protected void executeBindings() {", "        synchronized(this) {",
            "            mDirtyFlags = 0;", "        }", "    }",
            "    // dirty flag", "    private  long mDirtyFlags = 0xffffffffffffffffL;", "}", ""]
    return "\n".join(out)


MERGED = """package androidx.databinding;

/** Generated by build/gen_bindings.py: the app's mapper and the mappers it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new %s.DataBinderMapperImpl());
  }
}
""" % PKG


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    old = None
    if os.path.exists(path):
        with open(path, encoding="utf-8") as f:
            old = f.read()
    if old != text:  # leave unchanged files alone so javac's stale check stays quiet
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def main(res, out):
    done = set()
    bad = 0
    for d in sorted(os.listdir(res)):
        if not (d == "layout" or d.startswith("layout-")):
            continue
        for fn in sorted(os.listdir(os.path.join(res, d))):
            name = fn[:-4]
            if not fn.endswith(".xml") or name in done:
                continue
            path = os.path.join(res, d, fn)

            def warn(msg):
                sys.stderr.write("gen_bindings: %s: %s\n" % (path, msg))
            try:
                root = ET.parse(path).getroot()
            except ET.ParseError as e:
                warn("not parsed: %s" % e)
                bad += 1
                continue
            if root.get(A + "tag") != "layout/%s_0" % name:
                continue
            done.add(name)
            if name in CHECKED_IN:
                continue
            views = []
            ref = id_ref(root.get(A + "id"))
            views.append((ref[0], ref[1], view_type(root)) if ref else (None, None, view_type(root)))
            for child in root:
                collect(child, views, warn)
            cls = camel(name.split("_"), True) + "Binding"
            fields = sorted((v[1], v[2]) for v in views if v[1] is not None)
            base = os.path.join(out, *PKG.split("."), "databinding", cls)
            write(base + ".java", binding_source(name, cls, fields))
            write(base + "Impl.java", impl_source(cls, views))
    write(os.path.join(out, "androidx", "databinding", "DataBinderMapperImpl.java"), MERGED)
    return 1 if bad else 0


if __name__ == "__main__":
    sys.exit(main(sys.argv[1], sys.argv[2]))
